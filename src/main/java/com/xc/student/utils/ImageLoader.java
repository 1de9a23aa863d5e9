/*
 * Gives the newer screens fixed method names over GlideUtils; both placeholder variants forward to
 * the same call.
 */
package com.xc.student.utils;

import android.widget.ImageView;

/**
 * Image loading of the newer screens, done by GlideUtils.
 */
public class ImageLoader {

    public static void load(String url, ImageView imageView) {
        GlideUtils.load(url, imageView);
    }

    public static void load(String url, ImageView imageView, int placeholder) {
        GlideUtils.loadWithPlaceholder(url, imageView, placeholder);
    }

    public static void loadImage(String url, ImageView imageView, int placeholder) {
        GlideUtils.loadWithPlaceholder(url, imageView, placeholder);
    }
}
