package com.xc.student;

import android.os.Looper;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/** The seed student of stubs/server/seed.json that the tests log in as, and shared test steps. */
public final class TestData {
    /**
     * Must match the seed student's account and password on the stub server.
     */
    public static final String ACCOUNT = "G440101200801010011";
    public static final String PASSWORD = "abc12345";

    private TestData() {
    }

    /**
     * Runs the main looper, 50 ms of its clock at a time, until the condition holds while the
     * stand-in answers on other threads; fails after about ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // 200 steps of 50 ms give about ten seconds. Idling moves the looper clock, and the sleep
        // gives the server threads real time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            // Show the last toast in the failure, since the screens report refusals as toasts.
            throw new AssertionError("condition not met; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * ButterKnife's click listeners share one static flag that a click clears until the main
     * looper runs; a test that ended right after a click leaves it cleared for the next one.
     */
    public static void enableClicks() {
        try {
            // The field is static, so it is set with a null receiver.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
