// Stand-in for Google Mobile Ads (play-services-ads 20+ API, not served here): no ad network, every load answers no fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /** Completes at once with the SDK itself ready and no mediation adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Nothing is set up either way, and a null listener returns at once, while the SDK still
        // starts its initialization.
        if (listener == null) return;
        InitializationStatus status = new InitializationStatus(Collections.singletonMap(
                "com.google.android.gms.ads.MobileAds",
                new AdapterStatus(AdapterStatus.State.READY, "", 0)));
        NoFill.post(() -> listener.onInitializationComplete(status));
    }
}
