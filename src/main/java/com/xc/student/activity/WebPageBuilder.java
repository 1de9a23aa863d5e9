package com.xc.student.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xc.student.utils.IntentKeys;

/**
 * Opens a URL in the app's web screen, activity/MeXueWebActivity (the same builder as
 * web.H5PageBuilder under its older name). The screen is named by class name, as it is built
 * with the web pages.
 */
public class WebPageBuilder {

    /**
     * A class name string: renaming MeXueWebActivity is not caught at compile time, and launching
     * then fails.
     */
    private static final String WEB_ACTIVITY = "com.xc.student.activity.MeXueWebActivity";

    private final Context context;
    /**
     * Protected so subclasses can add their own extras.
     */
    protected final Intent intent;

    protected WebPageBuilder(Context context) {
        this.context = context;
        this.intent = new Intent().setClassName(context, WEB_ACTIVITY);
    }

    public static WebPageBuilder create(Context context) {
        return new WebPageBuilder(context);
    }

    public WebPageBuilder setUrl(String url) {
        intent.putExtra(IntentKeys.URL_PARAM, url);
        return this;
    }

    public WebPageBuilder setTitle(String title) {
        intent.putExtra(IntentKeys.TITLE_PARAM, title);
        return this;
    }

    public void launchNow() {
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
