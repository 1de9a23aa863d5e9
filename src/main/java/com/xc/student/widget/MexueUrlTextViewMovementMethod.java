/*
 * Provides one shared touch handler that maps a tap on a TextView to the character under it and
 * fires the first ClickableSpan there. This is how the spans set by MexueUrlTextView receive
 * clicks.
 */
package com.xc.student.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class MexueUrlTextViewMovementMethod extends BaseMovementMethod {

    private static MexueUrlTextViewMovementMethod customMovementMethod;

    private MexueUrlTextViewMovementMethod() {
    }

    /**
     * Creates the single instance on first use; the private constructor means every view shares
     * it.
     */
    public static MexueUrlTextViewMovementMethod getInstance() {
        if (customMovementMethod == null) {
            synchronized (MexueUrlTextViewMovementMethod.class) {
                if (customMovementMethod == null) {
                    customMovementMethod = new MexueUrlTextViewMovementMethod();
                }
            }
        }
        return customMovementMethod;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Removes padding and adds scroll so the point is in layout coordinates before the
            // line and offset are looked up.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            // ACTION_DOWN on a link is consumed without firing; the click runs on ACTION_UP.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                }
                return true;
            }
        }
        // Returns true for every event, so the widget consumes all touches, whether or not they
        // hit a link.
        return true;
    }
}
