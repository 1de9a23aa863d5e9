package com.xc.student.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.xc.student.MiddleStudentApplication;

import java.security.MessageDigest;

/**
 * Static helpers that load images through Glide using the application context, so requests are not
 * tied to the lifecycle of the calling screen.
 */
public class GlideUtils {

    public static void load(String url, ImageView imageView) {
        loadWithPlaceholder(url, imageView, 0);
    }

    /**
     * A placeholder of 0 passes through to the request options unchanged; a null or empty url is
     * swapped for a fixed string by loadSized.
     */
    public static void loadWithPlaceholder(String url, ImageView imageView, int placeholder) {
        loadSized(url, imageView, placeholder, 0, 0);
    }

    public static void loadResource(int resId, ImageView imageView) {
        com.bumptech.glide.f.h requestOptions = new com.bumptech.glide.f.h();
        requestOptions.k();
        d_2.c(MiddleStudentApplication.mContext)
                .b(resId)
                .a(requestOptions)
                .a(imageView);
    }

    public static void loadCircle(String url, ImageView imageView, int placeholderResId, CircleCrop circleTransform) {
        loadCircleSized(url, imageView, placeholderResId, circleTransform, 0, 0);
    }

    /**
     * A null transform falls back to a new CircleCrop, so callers may pass null freely.
     */
    public static void loadCircleSized(String url, ImageView imageView, int placeholderResId,
                                        CircleCrop circleTransform, int targetWidth, int targetHeight) {
        com.bumptech.glide.f.h requestOptions = buildRequestOptions(placeholderResId, targetWidth, targetHeight);
        requestOptions.a(circleTransform != null ? circleTransform : new CircleCrop());
        loadInto(url, imageView, requestOptions);
    }

    public static void loadRounded(String url, ImageView imageView, int placeholderResId,
                                    RoundedCorners roundedTransform) {
        loadRoundedSized(url, imageView, placeholderResId, roundedTransform, 0, 0);
    }

    /**
     * A null transform falls back to RoundedCorners(4), a 4 dp radius scaled by screen density.
     */
    public static void loadRoundedSized(String url, ImageView imageView, int placeholderResId,
                                         RoundedCorners roundedTransform, int targetWidth, int targetHeight) {
        com.bumptech.glide.f.h requestOptions = buildRequestOptions(placeholderResId, targetWidth, targetHeight);
        requestOptions.a(roundedTransform != null ? roundedTransform : new RoundedCorners(4));
        loadInto(url, imageView, requestOptions);
    }

    /**
     * The placeholder id is used both while loading and on error. Target size is applied only when
     * both sides are positive; 0 by 0 keeps the default sizing.
     */
    private static com.bumptech.glide.f.h buildRequestOptions(int placeholderResId, int targetWidth, int targetHeight) {
        com.bumptech.glide.f.h requestOptions = new com.bumptech.glide.f.h();
        requestOptions.c(placeholderResId).a(placeholderResId);
        if (targetWidth > 0 && targetHeight > 0) {
            requestOptions.e(targetWidth, targetHeight);
        }
        return requestOptions;
    }

    private static void loadInto(String url, ImageView imageView, com.bumptech.glide.f.h requestOptions) {
        d_2.c(MiddleStudentApplication.mContext)
                .b(url)
                .a(requestOptions)
                .a(imageView);
    }

    /**
     * Crops the centre square of the bitmap and draws it as a circle; the requested output size is
     * ignored.
     */
    public static class CircleCrop extends com.bumptech.glide.load.d.a.g {
        @Override
        protected Bitmap a(com.bumptech.glide.load.b.a.e pool, Bitmap toTransform, int outWidth, int outHeight) {
            return circleCrop(pool, toTransform);
        }

        /**
         * Writes nothing to the digest, so every instance produces the same cache key
         * contribution.
         */
        @Override
        public void a(@android.support.annotation.af MessageDigest messageDigest) {
        }

        private Bitmap circleCrop(com.bumptech.glide.load.b.a.e pool, Bitmap source) {
            if (source == null) return null;
            int size = Math.min(source.getWidth(), source.getHeight());
            // Offsets centre the square. For example, 300x200 gives size 200, x 50 and y 0.
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // Reuses a pooled bitmap when one is available and allocates a new one only if the
            // pool returns null.
            Bitmap result = pool.a(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // The radius is half the side, so the circle touches all four edges of the square.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }
    }

    /**
     * Rounds the corners of the full bitmap, with no cropping, using a radius given in dp.
     */
    public static class RoundedCorners extends com.bumptech.glide.load.d.a.g {
        private float radius = 0f;

        public RoundedCorners(int i) {
            MiddleStudentApplication.mContext.getResources();
            // Converts dp to pixels with the system density. For example, 4 dp at density 3.0
            // gives a 12 px radius.
            this.radius = Resources.getSystem().getDisplayMetrics().density * i;
        }

        public RoundedCorners() {
            this(4);
        }

        @Override
        protected Bitmap a(com.bumptech.glide.load.b.a.e pool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundCorners(pool, toTransform);
        }

        /**
         * Leaves the digest empty, so instances with different radii are not told apart by the
         * cache key.
         */
        @Override
        public void a(@android.support.annotation.af MessageDigest messageDigest) {
        }

        private Bitmap roundCorners(com.bumptech.glide.load.b.a.e pool, Bitmap source) {
            if (source == null) return null;
            Bitmap result = pool.a(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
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

    public static void loadSized(String url, ImageView imageView, int placeholderResId,
                                  int targetWidth, int targetHeight) {
        // An empty or null url is replaced by a fixed non-empty string before the request is
        // built, so the request still goes ahead with that string.
        loadInto(TextUtils.isEmpty(url) ? "mexue" : url, imageView,
                buildRequestOptions(placeholderResId, targetWidth, targetHeight));
    }

    /**
     * radiusPx is passed to RoundedCorners, which treats it as dp and multiplies it by density.
     * The tag is cleared first, and the rounding is chained after the j transform.
     */
    public static void loadWithRadius(String url, ImageView imageView, int placeholderResId, int radiusPx) {
        imageView.setTag(null);
        com.bumptech.glide.f.h mRequestOptions = new com.bumptech.glide.f.h();
        mRequestOptions.c(placeholderResId).a(placeholderResId);
        com.bumptech.glide.load.d.a.j bitmapTransform = new com.bumptech.glide.load.d.a.j();
        mRequestOptions.a(new com.bumptech.glide.load.h(bitmapTransform, new RoundedCorners(radiusPx)));
        d_2.c(MiddleStudentApplication.mContext)
                .b(url)
                .a(mRequestOptions)
                .a(imageView);
    }

}
