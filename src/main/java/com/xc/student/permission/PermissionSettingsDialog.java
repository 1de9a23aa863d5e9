/*
 * Reminder dialog shown after a permission was refused; its confirm button opens the system
 * settings page for this app by package name, and cancel simply closes it.
 */
package com.xc.student.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.widget.NormalRemindDialog;

/**
 * Shown when a permission was refused: offers the app's settings page. onGranted runs when the
 * permission is there.
 */
public class PermissionSettingsDialog extends NormalRemindDialog {

    public PermissionSettingsDialog(BaseActivity activity) {
        super(activity, view -> {
            // Only the confirm button starts the settings page; any other button id does nothing
            // in this listener.
            if (view.getId() == R.id.sure_btn) {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }
        });
        setTitleText(R.string.permission_title).setContentText(R.string.permission_settings_hint)
                .setLeftBtnText(R.string.cancel).setRightBtnText(R.string.go_settings);
    }

    /**
     * Empty here; a subclass can override it to act once the permission has been granted.
     */
    public void onGranted() {
    }
}
