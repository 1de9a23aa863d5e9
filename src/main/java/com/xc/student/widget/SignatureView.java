/*
 * Records finger strokes into one Path and draws it with a black, round-capped 8 px stroke. The
 * same path and paint render on screen in onDraw and onto a white bitmap in getBitmap. empty turns
 * false on the first handled touch and turns true again only through clear.
 */
package com.xc.student.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Handwriting pad: the finger draws black strokes; clear() wipes them, isEmpty() tells whether
 * anything was drawn, getBitmap() gives the strokes on a white ground.
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * True until a down, move or up event is handled; clear sets it back.
     */
    private boolean empty = true;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down starts a new subpath at the finger, so separate strokes are not joined by a
                // line.
                path.moveTo(event.getX(), event.getY());
                // a dot for a plain tap
                path.lineTo(event.getX() + 0.1f, event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
            // Other actions, such as a second finger or a cancel, are not consumed and leave empty
            // unchanged.
            default:
                return false;
        }
        empty = false;
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void clear() {
        path.reset();
        empty = true;
        invalidate();
    }

    public boolean isEmpty() {
        return empty;
    }

    public Bitmap getBitmap() {
        // Width and height are raised to at least 1 because a bitmap of size 0 cannot be created,
        // as before layout. The path keeps view coordinates, so the strokes land where they were
        // drawn.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
