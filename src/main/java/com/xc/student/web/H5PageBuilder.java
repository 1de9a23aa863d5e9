package com.xc.student.web;

import android.content.Context;

import com.xc.student.activity.WebPageBuilder;
import com.xc.student.utils.IntentKeys;

/**
 * activity/WebPageBuilder under the names of the newer screens; opens activity/MeXueWebActivity.
 */
public class H5PageBuilder extends WebPageBuilder {

    /**
     * Private, so instances come only from with().
     */
    private H5PageBuilder(Context context) {
        super(context);
    }

    public static H5PageBuilder with(Context context) {
        return new H5PageBuilder(context);
    }

    /**
     * Narrows the return type so a chain keeps this builder's own methods.
     */
    @Override
    public H5PageBuilder setUrl(String url) {
        super.setUrl(url);
        return this;
    }

    /**
     * Narrows the return type for the same chaining reason.
     */
    @Override
    public H5PageBuilder setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    /**
     * Alias of setUrl, so older and newer call sites both build the same intent.
     */
    public H5PageBuilder url(String url) {
        return setUrl(url);
    }

    public H5PageBuilder title(String title) {
        return setTitle(title);
    }

    /** The web screen has no full-screen mode; it always shows its title bar. */
    public H5PageBuilder setFullScreen(boolean fullScreen) {
        return this;
    }

    /** Without share the title bar's actions (share icon, right text) stay hidden. */
    public H5PageBuilder showShare(boolean showShare) {
        // The extra holds the inverse of the flag: showShare true stores 0, false stores 1.
        intent.putExtra(IntentKeys.VISIBLE_KEY, showShare ? 0 : 1);
        return this;
    }

    /**
     * Ends the chain by launching; set the url and title before calling it.
     */
    public void start() {
        launchNow();
    }
}
