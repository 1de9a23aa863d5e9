/*
 * Phone edit text with a clear icon on the right that empties the field when tapped. The icon is
 * the layout's right compound drawable, or a default close icon, and is hidden at start. Focus and
 * text changes turn it on or off, and setShowClear stops focus changes from showing it. A static
 * helper builds a horizontal shake animation.
 */
package com.xc.student.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.xc.student.R;

/**
 * 删除内容的edittext
 */
public class CleanEditText extends PhoneEditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * 删除符号
     */
    private Drawable mClearDrawable;

    private boolean isShowClear = true;

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CleanEditText(Context context) {
        this(context, null);
    }

    /**
     * 当AttributeSet没有给出defStyleAttr的值,则用系统默认的defStyleAttr
     */
    public CleanEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * 初始化
     */
    private void init() {
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.login_icon_close);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set once
        // here to its intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setShowClear(boolean showClear) {
        isShowClear = showClear;
    }

    /**
     * TouchEvent重写这个方法可以很快确定是否弹起了
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A lift counts as a tap on the icon from 50 pixels left of it to the right edge.
                // Width 600, right padding 20 and an icon 40 wide give x above 490. The event
                // still goes on to the superclass.
                boolean touched = event.getX()>getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth() - 50 && event.getX() < (getWidth());
                if (touched) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText失去焦点的时候，隐藏删除的图标
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The icon shows only while the field is focused, has text and isShowClear is set;
        // setShowClear takes effect at the next focus change.
        if (getText().length() > 0 && isShowClear) {
            if (hasFocus) {
                setClearIconVisible(true);
            } else {
                setClearIconVisible(false);
            }
        } else{
            setClearIconVisible(false);
        }
    }

    public void setClearIconVisible(boolean visible) {
        // A disabled view keeps whatever icon it has. The other three drawables are read back, so
        // only the right one changes.
        if (!isEnabled())return;
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only length matters here, so typing shows the icon even when isShowClear is false.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator repeats the 0-to-10 pixel sway counts times within the 1000 ms, so 5
        // gives 200 ms per cycle.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
