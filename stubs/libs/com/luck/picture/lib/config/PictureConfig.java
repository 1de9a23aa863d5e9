/*
 * Stand-in for PictureSelector's config.PictureConfig (com.github.LuckSiege:PictureSelector, not
 * served by Maven Central): request code, selection modes, media types and the result extra key.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code the app uses for the picker (forResult(188)). */
    public static final int CHOOSE_REQUEST = 188;
    /** One picture at most. */
    public static final int SINGLE = 1;
    /** Several pictures, up to maxSelectNum. */
    public static final int MULTIPLE = 2;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** Extra of the result intent holding the picked LocalMedia list. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
