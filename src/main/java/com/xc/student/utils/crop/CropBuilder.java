package com.xc.student.utils.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.soundcloud.android.crop.Crop;

/**
 * Builds a crop request for android-crop (com.soundcloud.android.crop.Crop): the crop screen reads
 * the source image, lets the user frame it and writes the result to the destination; the caller's
 * onActivityResult then gets request code 6709 (Crop.REQUEST_CROP) with the output in the intent.
 */
public class CropBuilder {

    /**
     * Each builder wraps one Crop request.
     */
    private final Crop crop;

    private CropBuilder(Uri source, Uri destination) {
        crop = Crop.of(source, destination);
    }

    public static CropBuilder of(Uri source, Uri destination) {
        return new CropBuilder(source, destination);
    }

    /** Fixes the frame's ratio, e.g. 1:1 for a square. */
    public CropBuilder withAspect(int x, int y) {
        // Only the ratio matters: 2:2 frames the same as 1:1.
        crop.withAspect(x, y);
        return this;
    }

    /**
     * Asks for a round frame. android-crop draws only rectangular frames, so the saved picture is
     * the square around the circle either way.
     */
    public CropBuilder setCircle(boolean circle) {
        // The flag is not stored; returns this so chains continue.
        return this;
    }

    /**
     * Opens the crop screen for a result (6709). android-crop's screen has no title bar, so the
     * title is not shown.
     */
    public void start(Activity activity, String title) {
        // The activity's onActivityResult must check Crop.REQUEST_CROP before reading the output.
        crop.start(activity, Crop.REQUEST_CROP);
    }

    /** The Uri of the cropped picture in a crop result, null when there is none. */
    public static Uri getOutput(Intent result) {
        // A null result intent gives null without reaching Crop.getOutput.
        return result == null ? null : Crop.getOutput(result);
    }
}
