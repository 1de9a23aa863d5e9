/*
 * Stand-in for PictureSelector (com.github.LuckSiege:PictureSelector, com.luck.picture.lib), which
 * is not served by Maven Central. create(Activity).openGallery/openCamera(...)...forResult(code)
 * starts PictureSelectorActivity, which lists the device's images (MediaStore) or takes a photo with
 * the camera app, and returns the picked files; obtainMultipleResult reads them from the result
 * intent. The external preview calls open the file with ACTION_VIEW in a viewer app.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks from the device's media of the given kind (PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    /** Takes a new photo with the camera app. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Activity getActivity() {
        return activity;
    }

    /** The media picked, from the result intent of forResult; empty when there is none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            ArrayList<LocalMedia> list =
                    data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (list != null) {
                return list;
            }
        }
        return new ArrayList<>();
    }

    /** Shows the picture at position of the list in an image viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        view(medias.get(position).getPath(), "image/*");
    }

    /** Plays a video file or URL in a viewer app. */
    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    /** Plays an audio file or URL in a viewer app. */
    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        if (path == null || path.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(toUri(path, type), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(activity, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) { // FileUriExposedException on API 24+ under a strict VM policy
            Toast.makeText(activity, "无法打开该文件", Toast.LENGTH_SHORT).show();
        }
    }

    /** URL or content Uri as is; a local path as its MediaStore Uri when indexed, else file://. */
    private Uri toUri(String path, String type) {
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        Uri base = type.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : type.startsWith("audio") ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = activity.getContentResolver().query(base,
                new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            if (c != null && c.moveToFirst()) {
                return ContentUris.withAppendedId(base, c.getLong(0));
            }
        } catch (RuntimeException ignored) {
            // no media provider, or no read access: fall back to the file Uri
        }
        return Uri.fromFile(new File(path));
    }
}
