/*
 * Callback for the outcome of a permission request, given the permission names granted or denied.
 */
package com.xc.student.permission;

import android.support.annotation.NonNull;

public interface PermissionCallback {

    void permissionGranted(@NonNull String[] permission);

    void permissionDenied(@NonNull String[] permission);
}
