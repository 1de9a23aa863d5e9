/*
 * Serves as LoaderManager callbacks. A caller starts a loader with one of the two ids,
 * onCreateLoader builds a CursorLoader over external images, and onLoadFinished passes the cursor
 * to onCursorLoaded. That method walks the rows, newest first, and keeps only files that exist and
 * are visible. It groups them by parent directory in the folders field, puts a combined folder at
 * the front, and reports both lists to the listener. The listener must be set before the load
 * finishes, or the results are dropped.
 */
package com.xc.student.utils;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.xc.student.R;
import com.xc.student.bean.Folder;
import com.xc.student.bean.PicShowBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Queries MediaStore for images and reports them as a flat list and grouped by parent folder.
 * Folders are rebuilt from scratch on each load.
 */
public class MediaImageLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Id that queries the jpeg and png images. onCreateLoader returns null for any id other than
     * these two.
     */
    public static final int ALL_IMAGES_LOADER_ID = 0;

    public static final int FOLDER_IMAGES_LOADER_ID = 1;

    /**
     * 图片加载回调
     */
    public interface ImageLoadListener {
        void onImagesLoaded(List<PicShowBean> imageList);
        void onFoldersLoaded(List<Folder> folders);
    }

    private Context context;

    private boolean groupByFolder = true;

    private ArrayList<Folder> folders = new ArrayList<>();

    /**
     * onCreateLoader and onCursorLoaded address these columns by index: 0 is path, 1 is name, 2 is
     * date added, 3 is mime type and 4 is size. Reordering this array changes both the queries and
     * the reads.
     */
    private final String[] projection = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID};

    /**
     * Length of the external storage root plus one for the separator. This is the index of the
     * first character after the root in a full path.
     */
    private int rootPathLength;

    private ImageLoadListener listener;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        onCursorLoaded(loader, data);
    }

    public MediaImageLoader(FragmentActivity activity) {
        this.context = activity;
        this.rootPathLength = Environment.getExternalStorageDirectory().getAbsolutePath().length() + 1;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cursorLoader = null;
        if (id == ALL_IMAGES_LOADER_ID) {
            // 加载所有图片
            String selection = projection[4] + "> 1024" + " AND " + projection[3] + "=?"
                    + " OR " + projection[3] + "=?";
            String selectionArgs[] = new String[] { "image/jpeg", "image/png" };
            cursorLoader = new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    selection, selectionArgs, projection[2] + " DESC");
        } else if (id == FOLDER_IMAGES_LOADER_ID) {
            // 加载指定文件夹下的图片
            String folderPath = args.getString("path");
            // args must be non-null and hold a "path" string. The LIKE pattern wraps that string
            // in % on both sides, so any file whose path contains it matches, including files in
            // nested folders.
            String selection = projection[4] + "> 1024" + " AND " + projection[0] + " like ?";
            String selectionArgs[] = new String[] { "%" + folderPath + "%" };

            cursorLoader = new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    selection, selectionArgs, projection[2] + " DESC");
        }
        return cursorLoader;
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null) {
            List<PicShowBean> images = new ArrayList<>();
            folders = new ArrayList<>();
            // When the cursor has no rows, folders stays empty and onFoldersLoaded is not called,
            // but onImagesLoaded still receives the empty list.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                    long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(projection[2]));
                    // Skips paths whose first segment under the storage root starts with a dot.
                    // With the root /sdcard (length 7, so index 8), /sdcard/.thumbs/a.jpg is
                    // skipped and /sdcard/DCIM/a.jpg is kept.
                    if (!TextUtils.isEmpty(path) && !path.startsWith(".", rootPathLength)) {
                        File file = new File(path);
                        // Rows whose file no longer exists or is hidden are dropped, even though
                        // the media query returned them.
                        if (file.exists() && !file.isHidden()) {
                            PicShowBean image = new PicShowBean();
                            image.setImgUrl(path);
                            images.add(image);
                            if (groupByFolder) {
                                File parent = file.getParentFile();
                                if (parent != null && parent.exists()) {
                                    // findFolder scans the list linearly and matches on the stored
                                    // path, so each directory gets one Folder. That folder's cover
                                    // is its first image, which is the newest under the descending
                                    // date order.
                                    Folder folder = findFolder(parent.getAbsolutePath());
                                    if (folder == null) {
                                        // 和当前文件夹不重复
                                        folder = new Folder();
                                        folder.setName(parent.getName());
                                        folder.setPath(parent.getPath());
                                        folder.setCover(image);
                                        List<PicShowBean> imageList = new ArrayList<>();
                                        imageList.add(image);
                                        folder.setImages(imageList);
                                        folders.add(folder);
                                    } else {
                                        folder.getImages().add(image);
                                    }
                                }
                            }
                        }
                    }
                } while (cursor.moveToNext());
                // 生成所有图片文件夹
                Folder folder = new Folder();
                folder.setName(context.getResources().getString(R.string.folder_all));
                folder.setImages(images);
                if (!images.isEmpty()) {
                    folder.setPath(images.get(0).getImgUrl());
                    folder.setCover(images.get(0));
                }
                // The combined folder is inserted at index 0 after the loop. Its path is the first
                // image's file path rather than a directory. When every row was filtered out, it
                // has no path or cover.
                folders.add(0, folder);
                if(listener != null) {
                    this.listener.onFoldersLoaded(folders);
                }
            }
            if(listener != null) {
                this.listener.onImagesLoaded(images);
            }
        }
    }

    private Folder findFolder(String path) {
        for (Folder folder : folders) {
            if (TextUtils.equals(folder.getPath(), path)) {
                return folder;
            }
        }
        return null;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    public boolean isGroupByFolder() {
        return groupByFolder;
    }

    /**
     * When false, images are still listed, but folders ends up holding only the combined folder.
     */
    public void setGroupByFolder(boolean groupByFolder) {
        this.groupByFolder = groupByFolder;
    }

    public void setListener(ImageLoadListener listener) {
        this.listener = listener;
    }
}
