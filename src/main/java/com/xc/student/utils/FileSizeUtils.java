package com.xc.student.utils;

import java.io.File;

/**
 * Folders under the app's storage root, and their removal.
 */
public class FileSizeUtils {

    /** The folder dir (e.g. "/compressImage") under the storage root, created if missing. */
    public static File getFile(String dir) {
        // dir is appended to the storage root as it stands, so it starts with "/". getFilePath is
        // the same call.
        return ImageUtils.getOrCreateDir(dir);
    }

    public static File getFilePath(String dir) {
        return getFile(dir);
    }

    /** Deletes the file, or the folder with everything in it. */
    public static void deleteFile(File file) {
        // Null or missing is ignored; a folder's contents go before the folder.
        ImageUtils.deleteRecursively(file);
    }
}
