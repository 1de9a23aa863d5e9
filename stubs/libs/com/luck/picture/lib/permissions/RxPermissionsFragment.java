/*
 * Stand-in for the headless fragment of PictureSelector's bundled RxPermissions (library not served
 * by Maven Central): it asks the system for permissions and hands each answer to the subject that
 * RxPermissions.requestEach returned for that name.
 */
package com.luck.picture.lib.permissions;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.ReplaySubject;

/**
 * Kept across configuration changes by setRetainInstance, it maps each pending permission name to
 * a ReplaySubject, asks the system for the names, and completes each subject with its answer; an
 * empty result answers every pending name as denied.
 */
public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;

    private final Map<String, ReplaySubject<Permission>> subjects = new HashMap<>();

    public RxPermissionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    ReplaySubject<Permission> getSubject(String name) {
        return subjects.get(name);
    }

    void putSubject(String name, ReplaySubject<Permission> subject) {
        subjects.put(name, subject);
    }

    @TargetApi(23)
    void requestPermissionsNow(String[] names) {
        requestPermissions(names, REQUEST_CODE);
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (permissions.length == 0) {
            // The request was interrupted: answer every pending name as denied.
            for (Map.Entry<String, ReplaySubject<Permission>> entry : subjects.entrySet()) {
                entry.getValue().onNext(new Permission(entry.getKey(), false, false));
                entry.getValue().onComplete();
            }
            subjects.clear();
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            ReplaySubject<Permission> subject = subjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = i < grantResults.length
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted,
                    shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}
