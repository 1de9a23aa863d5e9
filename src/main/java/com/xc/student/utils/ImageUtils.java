/*
 * Builds folders under FileUtils.getStorageRoot and lists their files in sorted order. It also
 * shrinks images by decoding them at a power-of-two sample size and re-encoding them as JPEG.
 * FileSizeUtils and FileUtils reach their folder and delete work through these helpers.
 */
package com.xc.student.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Image files under the app's storage root: folders, compression copies, sizes.
 */
public class ImageUtils {

    private static final int MAX_SIDE = 1280;

    public static File getOrCreateDir(String dir) {
        // dir is appended as plain text, so it must begin with a slash, as "/compressImage" does.
        File file = new File(FileUtils.getStorageRoot() + dir);
        if (!file.exists()) {
            // The result of mkdirs is ignored, so the caller gets the File whether or not it was
            // created.
            file.mkdirs();
        }
        return file;
    }

    public static File getCompressDir() {
        return getOrCreateDir("/compressImage");
    }

    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles answers null for a plain file, so files skip the loop and are deleted
        // directly. Children are deleted first because a folder must be empty before it can be
        // deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private static File[] sortedFiles(String dir) {
        File[] files = getOrCreateDir(dir).listFiles();
        if (files == null) {
            return new File[0];
        }
        // Files sort by path name, which gives the same order on every call.
        Arrays.sort(files);
        return files;
    }

    public static List<String> listImagePaths(String dir) {
        List<String> paths = new ArrayList<>();
        for (File file : sortedFiles(dir)) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    public static List<String> listFileNames(String dir) {
        List<String> names = new ArrayList<>();
        for (File file : sortedFiles(dir)) {
            names.add(file.getName());
        }
        return names;
    }

    /** Whether the path lies in the given folder. */
    public static boolean containsText(String dir, String path) {
        // This is a plain substring test, so any path containing the text matches wherever it
        // appears.
        return path != null && path.contains(dir);
    }

    public static String getBaseNameOfPath(String path) {
        return new File(path).getName();
    }

    /** Decodes the image scaled down so that its longer side is at most 1280 pixels. */
    public static Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The loop doubles the sample until the longer side fits. For a 4000x3000 image, 4000
        // becomes 2000 and then 1000, so the sample is 4. If the bounds cannot be read, both sizes
        // are -1 and the sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Writes the bitmap as a JPEG into the folder and answers its path, or null. */
    public static String saveBitmap(String dir, String prefix, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(getOrCreateDir(dir), prefix + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality is 80 of 100. The nanosecond time in the file name keeps repeated saves
            // apart.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // For example, 1536 bytes gives "1.5KB"; Locale.US keeps the decimal separator a dot.
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        // For example, 5242880 bytes gives "5.0MB".
        return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
    }
}
