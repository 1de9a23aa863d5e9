/*
 * Stand-in for PictureSelector's permissions.RxPermissions (its bundled copy of RxPermissions;
 * library not served by Maven Central). requestEach emits one Permission per name, in order:
 * granted ones at once (ContextCompat.checkSelfPermission), the others after the system dialog
 * answers. The request goes through a headless fragment (RxPermissionsFragment) that receives
 * onRequestPermissionsResult, as the library does. Below API 23 every permission is install-time.
 */
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    static final String TAG = "RxPermissionsStandIn";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One Permission per name, in the order given; completes after the last. */
    public Observable<Permission> requestEach(final String... permissions) {
        // No names gives an empty stream here; RxPermissions throws IllegalArgumentException
        // instead.
        return Observable.defer(() -> request(permissions));
    }

    private Observable<Permission> request(String... permissions) {
        List<Observable<Permission>> results = new ArrayList<>();
        List<String> toRequest = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String name : permissions) {
            if (isGranted(name)) {
                results.add(Observable.just(new Permission(name, true, false)));
                continue;
            }
            // Below API 23 a permission not held is denied here, while RxPermissions reports every
            // permission as granted there.
            if (Build.VERSION.SDK_INT < 23) {
                results.add(Observable.just(new Permission(name, false, false)));
                continue;
            }
            if (fragment == null) {
                fragment = getFragment();
            }
            ReplaySubject<Permission> subject = fragment.getSubject(name);
            if (subject == null) {
                subject = ReplaySubject.create();
                fragment.putSubject(name, subject);
                toRequest.add(name);
            }
            results.add(subject);
        }
        if (!toRequest.isEmpty()) {
            fragment.requestPermissionsNow(toRequest.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(results));
    }

    private boolean isGranted(String name) {
        return ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fm = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }
}
