/*
 * Row holder for RecyclerView that looks up child views by id once and caches them, then sets
 * text, images, colors, progress, ratings, tags and listeners through chainable setters that each
 * return the holder. Holders come from create or from createFromLayout, which inflates a layout
 * resource for a parent; ButterKnife fields are bound in the constructor. Every setter goes
 * through getView, so the view with the given id must exist in the row and be of the type the
 * setter expects.
 */
package com.xc.student.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    private View itemView;
    /**
     * Cache of child views keyed by view id, filled lazily by getView.
     */
    private SparseArray<View> views;
    private Context context;



    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        views = new SparseArray<>();
        ButterKnife.bind(this, itemView);
    }

    public static CommonViewHolder create(Context context, View view) {
        return new CommonViewHolder(context, view);
    }

    public static CommonViewHolder createFromLayout(Context context, ViewGroup parent, int layout) {
        // attachToRoot is false so the parent only supplies layout params; RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new CommonViewHolder(context,view);
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A missing id stores null, so its search is repeated on every later call.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public CommonViewHolder setText2(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public CommonViewHolder setImageResource2(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public CommonViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public CommonViewHolder setBackgroundColor2(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public CommonViewHolder setBackgroundResource2(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public CommonViewHolder setTextColor2(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public CommonViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // textColorRes is a color resource id resolved through the holder's context, unlike
        // setTextColor2, which takes a color value.
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    @SuppressLint("NewApi")
    public CommonViewHolder setAlpha2(int viewId, float value) {
        // From API 11 the alpha is set directly; before that a zero-length AlphaAnimation with
        // fillAfter holds the same value, where 0 is transparent and 1 opaque.
        if (Build.VERSION.SDK_INT >= 11) {
            getView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Hidden views are GONE, not INVISIBLE, so they give up their space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder addLinks(int viewId) {
        TextView view = getView(viewId);
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    public CommonViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = getView(viewId);
            view.setTypeface(typeface);
            // OR keeps the paint flags already set; with no view ids passed, nothing changes.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public CommonViewHolder setProgress2(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    public CommonViewHolder setProgressMax(int viewId, int progress, int max) {
        ProgressBar view = getView(viewId);
        // Max is set before progress because ProgressBar clamps progress to the current max: with
        // an old max of 100, progress 150 set first would stay at 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public CommonViewHolder setMax2(int viewId, int max) {
        ProgressBar view = getView(viewId);
        view.setMax(max);
        return this;
    }

    public CommonViewHolder setRating2(int viewId, float rating) {
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }

    public CommonViewHolder setRatingMax(int viewId, float rating, int max) {
        RatingBar view = getView(viewId);
        // Max is set first for the same reason as in setProgressMax, so a rating above the old max
        // is not cut down.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public CommonViewHolder setTag2(int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    public CommonViewHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = getView(viewId);
        // Android requires key to be a resource id; other ints make setTag throw.
        view.setTag(key, tag);
        return this;
    }

    public CommonViewHolder setChecked2(int viewId, boolean checked) {
        // The view must implement Checkable or the cast throws.
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * 关于事件的
     */
    public CommonViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        View view = getView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public CommonViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

}
