package com.xc.student.activity;

import android.content.Context;

import com.xc.student.login.bean.UserInfoBean;
import com.xc.student.personal.activity.DocumentAddActivity;

/**
 * The mine tab's entry to the ID photo screen under its older name: the screen is
 * personal/activity/DocumentAddActivity, opened on the student's current ID photo.
 */
public class UploadIdPhotoActivity {

    private UploadIdPhotoActivity() {
    }

    /**
     * The URL is read when opened; UserInfoBean must already hold a student, or getIdPhotoUrl is
     * called on null.
     */
    public static void start(Context context) {
        context.startActivity(DocumentAddActivity.newIntent(context,
                UserInfoBean.getInstance().getStudent().getIdPhotoUrl()));
    }
}
