/*
 * Shows the hint as a prefix in a first color, followed by the text in a second color, with both
 * colors read from styled attributes. onDraw rebuilds the spanned text whenever the shown text is
 * not the one it last applied.
 */
package com.xc.student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.StyleableAttrs;

/**
 * 显示两种颜色
 */
public class TextViewTwoFonts extends TextView {
    private int fristTextColor;
    private int secondTextColor;
    private CharSequence appliedText;

    public TextViewTwoFonts(Context context) {
        super(context);
    }

    public TextViewTwoFonts(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.styleable.TextViewTwoFonts);

        // Attribute index 0 is the prefix color and index 1 is the text color; the single-argument
        // constructor leaves both at 0.
        this.fristTextColor = a.getColor(0, getResources().getColor(R.color.rgb808080));
        this.secondTextColor = a.getColor(1, getResources().getColor(R.color.black));

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is a reference check: setText below triggers another draw, and this guard stops
        // that draw from prepending the hint a second time.
        if (getText() == appliedText) {
            return;
        }
        String oneText = getHint() == null ? "" : getHint().toString();
        String twoText = oneText + getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(twoText);
        ForegroundColorSpan oneSpan = new ForegroundColorSpan(fristTextColor);
        // For example, hint "Total: " and text "5" give "Total: 5", with spans 0 to 7 and 7 to 8.
        builder.setSpan(oneSpan, 0, oneText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan twoSpan = new ForegroundColorSpan(secondTextColor);
        builder.setSpan(twoSpan, oneText.length(), twoText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
        appliedText = getText();


    }
}
