package com.xc.student.personal.activity;

import android.content.Context;
import android.content.Intent;

import com.xc.student.activity.SignatureWriteActivity;

/**
 * The signature pad reached once the signature password has been verified: the student draws and
 * saves the signature (SignatureWriteActivity does the work).
 */
public class SignatureActivity extends SignatureWriteActivity {

    /** pwd: the signature password just verified. */
    public static Intent getStartIntent(Context context, String pwd) {
        // The receiving screen has to read the extra under the same "signPassword" key, or it gets
        // no password.
        Intent intent = new Intent(context, SignatureActivity.class);
        intent.putExtra("signPassword", pwd);
        return intent;
    }
}
