/*
 * AppCompat edit text with a right-side clear icon that empties the text when tapped, plus an
 * input filter that drops an inserted single space or newline. The icon is the layout's right
 * drawable or a default close icon. It is hidden at start and shown while the field has text, and
 * on focus changes only while it also has focus. A static helper builds a shake animation.
 */
package com.xc.student.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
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
public class CleanEditTextNormal extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * 删除符号
     */
    private Drawable mClearDrawable;

    public CleanEditTextNormal(Context context) {
        this(context, null);
    }

    /**
     * 当AttributeSet没有给出defStyleAttr的值,则用系统默认的defStyleAttr
     */
    public CleanEditTextNormal(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanEditTextNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Index 2 is the right drawable. A default close icon stands in when the layout gives
        // none, and its bounds are set because setCompoundDrawables uses them as they are.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.login_icon_close);
        }
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        // setFilters replaces the whole filter array, so any earlier filters are dropped, such as
        // one from a maxLength attribute.
        setFilters(new InputFilter[]{filter});
    }

    /**
     * TouchEvent重写这个方法可以很快确定是否弹起了
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit band runs from 50 pixels left of the icon to the right edge. With width
                // 500, right padding 10 and an icon 40 wide, a lift at x above 400 clears the
                // text.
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
        if (getText().length() > 0) {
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
        // While the view is disabled nothing changes. The left, top and bottom drawables are kept.
        if (!isEnabled())return;
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length alone decides here, so a setText call from code also shows or hides the icon,
        // whatever the focus.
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
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * Instance initializers run right after super returns, so this filter exists by the time the
     * constructor calls init.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only an insertion that is exactly one space or one newline is dropped, by returning
            // "". Pasting "a b" keeps its space, and null accepts the input unchanged.
            if (source.equals(" ") || source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }
    };
}
