package com.xc.student.utils;

import android.content.Context;
import android.content.Intent;

import com.xc.student.login.activity.LoginActivity;

public class AppNavigator {

    /**
     * Only clears stored preferences, all but the remembered account and password that the login
     * screen fills in; the context is not used and no screen change happens here.
     */
    public static void logout(Context context) {
        String username = PreferenceUtils.getString2("remember_username");
        String password = PreferenceUtils.getString2("remember_password");
        PreferenceUtils.clearAll();
        PreferenceUtils.putString2("remember_username", username);
        PreferenceUtils.putString2("remember_password", password);
    }

    /**
     * These flags together start login in a fresh task and drop the existing back stack.
     */
    public static void startLoginActivity(Context context, boolean isPastDue) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("past_due",isPastDue);
        context.startActivity(intent);
    }
}
