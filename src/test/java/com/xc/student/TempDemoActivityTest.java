package com.xc.student;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.xc.student.login.activity.TempDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The radar demo, drawn for real (native graphics); it calls no server, so the backend stand-in
 * (bound by the default-graphics sandbox of the other tests) is not started here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TempDemoActivityTest {

    @Test
    public void tempDemoDrawsItsFiveValuesAsARadarPolygon() {
        TempDemoActivity demo = Robolectric.buildActivity(TempDemoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View chart = demo.findViewById(R.id.custom_polygon);
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        // On a white background blue and red are equal, so only the drawn polygon passes the blue
        // test in reach.
        bitmap.eraseColor(0xFFFFFFFF);
        chart.draw(new Canvas(bitmap));

        // values 25, 50, 75, 100, 75: the blue polygon reaches that share of the full axis
        float full = reach(bitmap, 3, 5);
        // Guards against an empty or tiny chart making the ratios meaningless.
        assertTrue(full > 50);
        float[] expected = {0.25f, 0.5f, 0.75f, 1f, 0.75f};
        for (int i = 0; i < 5; i++) {
            // A tolerance of 0.06 allows for anti-aliased edges and the 0.5 px step.
            assertEquals("axis " + i, expected[i], reach(bitmap, i, 5) / full, 0.06f);
        }
    }

    /** How far from the centre along axis i (of n, the first pointing up) the drawing stays blue. */
    private static float reach(Bitmap b, int i, int n) {
        // Axis 0 starts at -π/2, which points up because y grows downward. Each axis turns a
        // further 2π/n, so 72° for n = 5.
        double angle = -Math.PI / 2 + 2 * Math.PI * i / n;
        float cx = b.getWidth() / 2f;
        float cy = b.getHeight() / 2f;
        float last = 0;
        for (float r = 0; r < Math.min(cx, cy); r += 0.5f) {
            int x = Math.round((float) (cx + r * Math.cos(angle)));
            int y = Math.round((float) (cy + r * Math.sin(angle)));
            int p = b.getPixel(x, y);
            int red = (p >> 16) & 0xFF;
            int blue = p & 0xFF;
            // Keep the furthest blue pixel, so gaps such as inner grid lines do not cut the reach
            // short.
            if (blue - red > 60) {
                last = r;
            }
        }
        return last;
    }
}
