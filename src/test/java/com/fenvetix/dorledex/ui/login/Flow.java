package com.fenvetix.dorledex.ui.login;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.Supplier;

/** Runs the main looper (App and the models work on Dispatchers.IO) until a screen's state shows up. */
final class Flow {
    private Flow() {
    }

    static <T> T await(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            T t = found.get();
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
