package com.xc.student.utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Intents that hand a downloaded file to an app that views its type.
 */
public class FileIntentUtils {

    private FileIntentUtils() {
    }

    private static Intent viewIntent(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Needed to start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Treats path as a local file path, so a URL must not be passed here.
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        return intent;
    }

    public static Intent getWordIntent(String path) {
        return viewIntent(path, "application/msword");
    }

    public static Intent getExcelIntent(String path) {
        return viewIntent(path, "application/vnd.ms-excel");
    }

    public static Intent getPptIntent(String path) {
        return viewIntent(path, "application/vnd.ms-powerpoint");
    }

    public static Intent getPdfIntent(String path) {
        return viewIntent(path, "application/pdf");
    }

    /** isUrl: the text is at a URL rather than in a local file. */
    public static Intent getTextIntent(String path, boolean isUrl) {
        if (isUrl) {
            Intent intent = viewIntent(path, "text/plain");
            // A URL replaces the file Uri set by viewIntent, since Uri.fromFile would read the URL
            // as a local path.
            intent.setDataAndType(Uri.parse(path), "text/plain");
            return intent;
        }
        return viewIntent(path, "text/plain");
    }
}
