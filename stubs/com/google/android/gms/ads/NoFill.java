// Stand-in for Google Mobile Ads (play-services-ads 20+ API, not served here): no ad network, every load answers no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Delivers the no-fill answer on the main thread, as the SDK delivers its load callbacks. */
public final class NoFill {
    /**
     * Callbacks always run on a later main-looper turn, never inside the load call itself.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {}

    public static void answer(AdLoadCallback<?> callback) {
        MAIN.post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public static void answer(AdListener listener) {
        MAIN.post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
    }

    static void post(Runnable task) {
        MAIN.post(task);
    }
}
