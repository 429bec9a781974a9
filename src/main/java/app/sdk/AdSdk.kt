/*
 * Keeps one shared instance, created when the companion object loads, which passes SDK start-up to
 * MobileAds.initialize with the caller's context and its optional completion listener.
 */
package app.sdk

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** The single entry that starts the Mobile Ads SDK; the listener hears each adapter's state. */
class AdSdk private constructor() {

    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        MobileAds.initialize(context, listener)
    }

    companion object {
        private val instance = AdSdk()

        @JvmStatic
        fun getInstance(): AdSdk = instance
    }
}
