/*
 * Checks a set of runtime permissions and, when any is missing, asks the system for just those and
 * parks the callback under a fresh request code. request answers at once when nothing is missing
 * or when the context cannot ask; otherwise it waits. The system's answer must then be passed to
 * onRequestPermissionsResult, which looks up and removes the parked callback and reports granted
 * or denied. The pending map and the request counter are static, so every screen shares them.
 */
package com.xc.student.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome; BaseActivity hands the system's answer
 * back through onRequestPermissionsResult.
 */
public class PermissionHelper {

    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Another name for the same array object as STORAGE, not a copy.
     */
    public static final String[] STORAGE_PERMISSIONS = STORAGE;
    public static final String[] PICTURE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private static final SparseArray<PermissionCallback> pending = new SparseArray<>();
    /**
     * Incremented for every system request and never reset, so each parked callback gets its own
     * key.
     */
    private static int nextRequestCode = 0x3A00;

    public static void request(Context context, int titleRes, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // On this path the callback gets the full requested array; the denied paths report
            // only the permissions that are missing.
            callback.permissionGranted(permissions);
        } else if (context instanceof Activity) {
            int requestCode = nextRequestCode++;
            pending.put(requestCode, callback);
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), requestCode);
        } else {
            // A non-Activity context cannot show the system dialog, so the missing permissions are
            // reported as denied without asking.
            callback.permissionDenied(missing.toArray(new String[0]));
        }
    }

    public static void requestPermissions(Context context, int titleRes, String[] permissions, PermissionCallback callback) {
        request(context, titleRes, permissions, callback);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        // The callback is removed before it runs, so a repeated answer for the same code finds
        // nothing and is ignored.
        pending.remove(requestCode);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching entry in grantResults counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty permissions array reports denied with an empty list rather than granted. On the
        // granted path the callback gets only the permissions that were asked for, which are the
        // ones that were missing.
        if (denied.isEmpty() && permissions.length > 0) {
            callback.permissionGranted(permissions);
        } else {
            callback.permissionDenied(denied.toArray(new String[0]));
        }
    }
}
