package com.xc.student.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-screen popup whose content is the given layout (field view); subclasses look their views
 * up in it and show it with showAtLocation. Back and a touch outside the content close it
 * through dismiss().
 */
public class BasePopuWindow extends PopupWindow {

    protected Context mContext;
    protected View view;

    public BasePopuWindow(Context context, int layoutId) {
        super(context);
        this.mContext = context;
        // Inflated without a parent, so the layout root's own size attributes are dropped and the
        // size set below applies.
        this.view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes touches and the back key before the screen below.
        setFocusable(true);
        setOutsideTouchable(true);
        // A dimmed background behind the content; a background is also what lets back close it.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
    }
}
