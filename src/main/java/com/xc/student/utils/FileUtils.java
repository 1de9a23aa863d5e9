/*
 * Resolves where the app keeps its files and turns picked image URIs into file paths. The storage
 * root comes from MiddleStudentApplication.mContext, so that context must be set before these
 * methods run. ImageUtils builds its folders on this root.
 */
package com.xc.student.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.xc.student.MiddleStudentApplication;

import java.io.File;

public class FileUtils {

    /** The app's own folder on external storage, else its internal files folder. */
    public static String getStorageRoot() {
        Context context = MiddleStudentApplication.mContext;
        File root = context.getExternalFilesDir(null);
        return (root != null ? root : context.getFilesDir()).getAbsolutePath();
    }

    public static File getCropImageDir() {
        return ImageUtils.getOrCreateDir("/cropImg");
    }

    public static boolean isExistingFile(String path) {
        return path != null && new File(path).isFile();
    }

    public static File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir answers null when external storage is unavailable, so internal
        // storage is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // The name carries the current milliseconds, so two calls in the same millisecond get the
        // same file.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // For any scheme other than file, the MediaStore data column is queried, and a missing row
        // gives null. try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
