/*
 * Feeds every touch to a pinch detector and to a tap detector. Both zoom paths go through
 * setScale, which clamps the factor to the range 1 to 3 and scales the view itself around the
 * gesture's focus point. A confirmed single tap goes to the OnViewTapListener, if one is set, with
 * the event's x and y.
 */
package com.xc.student.widget.picshowview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Picture of the viewer pages: pinch or double tap zooms it (1x to 3x), a single tap is reported
 * to the OnViewTapListener with the tap's position.
 */
public class ScaleView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;

    private OnViewTapListener onViewTapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    /**
     * Current zoom factor; 1 means not zoomed.
     */
    private float scale = 1f;

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A pinch multiplies the current factor: at 2, a factor of 1.25 asks for 2.5; at
                // 2.8 it asks for 3.5, which is clamped to 3.
                setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Accepting the down lets the detector see the rest of the gesture, which tap and
                // double-tap detection need.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(ScaleView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles: any zoom above 1 goes back to 1; otherwise it jumps to 3 at the tapped
                // point.
                setScale(scale > 1f ? 1f : MAX_SCALE, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    private void setScale(float newScale, float focusX, float focusY) {
        // Scaling is applied through setScaleX and setScaleY on the view, not through the image
        // matrix, so the pivot decides which point stays still.
        scale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // While zoomed in the pager must not take the drag as a page swipe.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        // Always consumes the event, so this view receives the whole gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
