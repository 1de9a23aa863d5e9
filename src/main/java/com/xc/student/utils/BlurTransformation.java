/*
 * Glide bitmap transformation that tints an image with a color and then Gaussian-blurs it with
 * RenderScript's ScriptIntrinsicBlur. A radius above 25 is turned into a downscale factor: the
 * image is drawn smaller, blurred at radius 25 and scaled back to its source size, approximating
 * the larger blur. Radius, scale and color all feed the disk cache key, and the Builder collects
 * settings and passes them through the same constructor.
 */
package com.xc.student.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 高斯模糊处理
 */
public class BlurTransformation extends BitmapTransformation {

    private Context context;
    private float radius;
    /**
     * 1 means no downscaling; the constructor raises it only when the radius exceeds the maximum.
     */
    private float scale = MIN_SCALE;
    private int color;

    public static final float MAX_RADIUS = 25.0f;
    public static final float DEFAULT_RADIUS = 25.0f;

    private static final float MIN_SCALE = 1f;
    private static final String TAG = "c";

    public BlurTransformation(Context context,@FloatRange(from = 0.0) float radius,int color) {
        this.context = context;
        // Radius 50 gives scale 2 with radius 25: the image is blurred at half size, which after
        // scaling back approximates a 50-pixel blur.
        if (radius > BlurTransformation.MAX_RADIUS) {
            scale = radius
                    / BlurTransformation.MAX_RADIUS;
            this.radius = BlurTransformation.MAX_RADIUS;
        } else {
            this.radius = radius;
        }
        this.color = color;
    }
    public BlurTransformation(Context context,@FloatRange(from = 0.0) float radius) {
        this(context,radius,0);
    }

    public BlurTransformation(Context context) {
        this(context, DEFAULT_RADIUS);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // True when no downscaling is needed; then the blurred bitmap is returned as is.
        boolean logEnable = scale == MIN_SCALE;
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Sizes are truncated, so a width of 101 at scale 2 becomes 50. The size comes from the
        // source bitmap, not from outWidth/outHeight.
        int scaledWidth = logEnable ?width : (int) (width / scale);
        int scaledHeight = logEnable ?height : (int) (height / scale);
        Bitmap bitmap = pool.get(scaledWidth, scaledHeight,
                Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight,
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        if (scale !=MIN_SCALE){
            // Shrinks drawing so the full-size source fits into the reduced bitmap.
            canvas.scale(1 / scale, 1 / scale);
        }

        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // SRC_ATOP paints the color only over the image's own pixels; the default color 0 is fully
        // transparent and leaves the image unchanged.
        ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        paint.setColorFilter(filter);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // A RenderScript context is created per call and destroyed once the blurred pixels are
        // copied back into the bitmap.
        RenderScript rs = RenderScript.create(context);
        Allocation overlayAlloc = Allocation.createFromBitmap(
                rs,
                bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(
                rs,
                Element.U8_4(rs));
        // The blur reads from the input allocation and writes to a separate one of the same type,
        // which is then copied back into the bitmap.
        Allocation output = Allocation.createTyped(rs, overlayAlloc.getType());
        blur.setInput(overlayAlloc);
        blur.setRadius(radius);
        blur.forEach(output);
        output.copyTo(bitmap);
        rs.destroy();

        if (logEnable){
            return bitmap;
        }
        // Enlarges back to the source size; the reduced bitmap is recycled because only the scaled
        // copy is returned.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height,
                true);
        bitmap.recycle();
        return scaledBitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Uses the clamped radius and the derived scale, so radius 50 and radius 25 produce
        // different keys and do not share cached results.
        messageDigest.update((BlurTransformation.class.getName() + radius + "," + scale + "," + color)
                .getBytes(Key.CHARSET));
    }

    /**
     * Defaults to radius 25 and color 0; build goes through the main constructor, so radii above
     * 25 are clamped the same way.
     */
    public static class Builder {

        private Context context;
        private float radius = DEFAULT_RADIUS;
        private int color = 0;

        public Builder(Context context){
            this.context = context;
        }

        public float getRadius() {
            return radius;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public int getColor() {
            return color;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public BlurTransformation build(){
            return new BlurTransformation(context,radius,color);
        }
    }
}
