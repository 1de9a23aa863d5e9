/*
 * Clickable span that draws its text in one fixed opaque color with no underline, leaving onClick
 * to subclasses.
 */
package com.xc.student.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class MClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Set after super so that these values replace the default link color and underline.
        ds.setColor(0xFF5C7BA5);
        ds.setUnderlineText(false);

    }

}
