/*
 * Runs as a JUnit test only to show the app: with the stub server started and reset, it builds
 * MainActivity from the package's launch intent under Robolectric on a 360x640 dp screen with
 * native graphics. If that activity starts another activity, the started activity is built and
 * captured instead. After one second of main-looper time it prints the screen's class and its
 * visible texts, then renders the window's decor view into a PNG under target.
 */
package com.xc.student;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xc.student.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test): starts the backend stand-in, opens the launcher
 * activity under Robolectric, follows it to the screen it shows, prints that screen's texts and
 * saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Both calls come before any activity is built, because the screens may reach the server
        // during setup().
        StubServer.start();
        StubServer.reset();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        android.app.Activity shown = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // This takes the first intent the launcher started; when it is null or has no component,
        // the launcher itself is the screen that gets printed and captured.
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends android.app.Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class);
            shown = Robolectric.buildActivity(screen, next).setup().get();
        }
        // One second of looper time lets work posted during setup run before the view tree is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getName());
        print(root);
        // The bitmap takes the decor view's laid-out size; createBitmap throws
        // IllegalArgumentException if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "start-screen.png");
        // Without creating target first, the output stream could not open the file.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure becomes an AssertionError, so the run fails instead of printing the
            // screenshot path.
            throw new AssertionError(e);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth first; a view that is not VISIBLE ends the walk for its whole subtree. A TextView
     * prints its text indented, or its hint in brackets when the text is empty and a hint is set.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
