package com.fenvetix.dorledex.ui.amount;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Retrofit hands its callbacks to the main thread on a device (it sees the Dalvik VM); in the host's JVM it
 * calls them on OkHttp's threads. For flows whose callbacks touch the screen (dialogs, next screens), this gives
 * Retrofit the main-thread executor it has on a device.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
