/*
 * Loads images into ImageViews through Glide, always with the application context, so requests
 * follow the app's lifecycle rather than a screen's. The plain, circle and rounded entry points
 * each chain down to a sized variant with width and height 0. That variant builds shared options
 * in buildRequestOptions, adds a transformation where one applies, and hands off to loadInto. Two
 * BitmapTransformation subclasses draw the circle and the rounded corners into pooled bitmaps.
 */
package com.xc.student.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.xc.student.MiddleStudentApplication;

import java.security.MessageDigest;

public class GlideUtils {

    public static void load(String url, ImageView imageView) {
        loadWithPlaceholder(url, imageView, 0);
    }

    public static void loadWithPlaceholder(String url, ImageView imageView, int placeholder) {
        loadSized(url, imageView, placeholder, 0, 0);
    }

    /**
     * Loads a drawable resource id with default options: no placeholder, no size override and no
     * transformation.
     */
    public static void loadResource(int resId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(MiddleStudentApplication.mContext)
                .load(resId)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadCircle(String url, ImageView imageView, int placeholderResId, CircleCrop circleTransform) {
        loadCircleSized(url, imageView, placeholderResId, circleTransform, 0, 0);
    }

    /**
     * A null circleTransform falls back to a new CircleCrop, so callers may pass null.
     */
    public static void loadCircleSized(String url, ImageView imageView, int placeholderResId,
                                        CircleCrop circleTransform, int targetWidth, int targetHeight) {
        RequestOptions requestOptions = buildRequestOptions(placeholderResId, targetWidth, targetHeight);
        requestOptions.transform(circleTransform != null ? circleTransform : new CircleCrop());
        loadInto(url, imageView, requestOptions);
    }

    public static void loadRounded(String url, ImageView imageView, int placeholderResId,
                                    RoundedCorners roundedTransform) {
        loadRoundedSized(url, imageView, placeholderResId, roundedTransform, 0, 0);
    }

    public static void loadRoundedSized(String url, ImageView imageView, int placeholderResId,
                                         RoundedCorners roundedTransform, int targetWidth, int targetHeight) {
        RequestOptions requestOptions = buildRequestOptions(placeholderResId, targetWidth, targetHeight);
        // A null roundedTransform falls back to a radius of 4, the same value the no-argument
        // RoundedCorners constructor uses.
        requestOptions.transform(roundedTransform != null ? roundedTransform : new RoundedCorners(4));
        loadInto(url, imageView, requestOptions);
    }

    /**
     * The same resource id serves as both placeholder and error image. The override is applied
     * only when both sizes are positive. For example, 200 by 0 leaves Glide sizing to the view,
     * while 200 by 150 asks Glide for a 200 by 150 target.
     */
    private static RequestOptions buildRequestOptions(int placeholderResId, int targetWidth, int targetHeight) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(placeholderResId).error(placeholderResId);
        if (targetWidth > 0 && targetHeight > 0) {
            requestOptions.override(targetWidth, targetHeight);
        }
        return requestOptions;
    }

    private static void loadInto(String url, ImageView imageView, RequestOptions requestOptions) {
        Glide.with(MiddleStudentApplication.mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Ignores the requested output size and returns a circle cut from the centred square of the
     * source.
     */
    public static class CircleCrop extends BitmapTransformation {
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            return circleCrop(pool, toTransform);
        }

        /**
         * Writes the class id to the digest, so circle results are kept apart from other
         * transforms in the cache key.
         */
        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update("com.xc.student.utils.GlideUtils.CircleCrop".getBytes(CHARSET));
        }

        /**
         * The square's side is the shorter edge, centred on the longer one. A 300 by 200 source
         * gives size 200, x 50 and y 0, and a circle of radius 100 centred at (100, 100). The
         * result bitmap is taken from the pool when one fits and is created otherwise; nothing is
         * drawn outside the circle.
         */
        private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }
    }

    public static class RoundedCorners extends BitmapTransformation {
        /**
         * Corner radius in pixels, already scaled by density in the constructor.
         */
        private float radius = 0f;

        /**
         * Multiplies i by the system display density, so 4 on a density-3 screen gives a 12 px
         * radius.
         */
        public RoundedCorners(int i) {
            MiddleStudentApplication.mContext.getResources();
            this.radius = Resources.getSystem().getDisplayMetrics().density * i;
        }

        public RoundedCorners() {
            this(4);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            return roundCorners(pool, toTransform);
        }

        /**
         * Writes the class id and the radius to the digest, so instances with different radii
         * are told apart by the cache key.
         */
        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("com.xc.student.utils.GlideUtils.RoundedCorners" + radius).getBytes(CHARSET));
        }

        /**
         * Keeps the source size and ignores the requested output size. The source is painted
         * through a bitmap shader into a round rectangle that covers the whole bitmap.
         */
        private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so in either case the fixed string is loaded
     * instead of the url.
     */
    public static void loadSized(String url, ImageView imageView, int placeholderResId,
                                  int targetWidth, int targetHeight) {
        loadInto(TextUtils.isEmpty(url) ? "mexue" : url, imageView,
                buildRequestOptions(placeholderResId, targetWidth, targetHeight));
    }

    /**
     * radiusPx is passed to RoundedCorners, which treats it as dp and multiplies it by density.
     * The tag is cleared first, and the rounding is chained after a centre crop.
     */
    public static void loadWithRadius(String url, ImageView imageView, int placeholderResId, int radiusPx) {
        // Glide keeps its request in the view's tag and rejects a view tagged with some other
        // object, so the tag is cleared before into() is called.
        imageView.setTag(null);
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(placeholderResId).error(placeholderResId);
        CenterCrop bitmapTransform = new CenterCrop();
        // CenterCrop runs first and fits the bitmap to the target size. The rounding is then drawn
        // on that cropped bitmap, so the corners land on its visible edges.
        mRequestOptions.transform(new MultiTransformation<>(bitmapTransform, new RoundedCorners(radiusPx)));
        Glide.with(MiddleStudentApplication.mContext)
                .load(url)
                .apply(mRequestOptions)
                .into(imageView);
    }

}
