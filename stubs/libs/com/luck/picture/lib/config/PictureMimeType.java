/*
 * Stand-in for PictureSelector's config.PictureMimeType (com.github.LuckSiege:PictureSelector, not
 * served by Maven Central): the media kind numbers and the mime/extension classification.
 */
package com.luck.picture.lib.config;

import java.util.Locale;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** The "images" kind passed to openGallery/openCamera. */
    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    /**
     * Classifies a picture type: 2 for video, 3 for audio, else 1 (image). Accepts a mime type
     * ("video/mp4"), or a path or file name whose extension tells the kind; null or empty is 1.
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType == null || pictureType.isEmpty()) {
            return PictureConfig.TYPE_IMAGE;
        }
        String t = pictureType.toLowerCase(Locale.ROOT);
        if (t.startsWith("video")) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (t.startsWith("audio")) {
            return PictureConfig.TYPE_AUDIO;
        }
        // Matching by file extension belongs to this stub only; the library's pictureToVideo
        // checks just the "video" and "audio" prefixes.
        int dot = t.lastIndexOf('.');
        String ext = dot >= 0 ? t.substring(dot + 1) : "";
        switch (ext) {
            case "mp4": case "3gp": case "mkv": case "avi": case "mov": case "webm": case "flv":
            case "wmv": case "m4v": case "mpeg": case "mpg": case "ts":
                return PictureConfig.TYPE_VIDEO;
            case "mp3": case "amr": case "aac": case "wav": case "m4a": case "ogg": case "flac":
            case "wma": case "3gpp": case "mid": case "midi":
                return PictureConfig.TYPE_AUDIO;
            default:
                return PictureConfig.TYPE_IMAGE;
        }
    }
}
