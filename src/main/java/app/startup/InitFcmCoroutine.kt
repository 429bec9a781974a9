/*
 * Initializes Mobile Ads and sets AppState.initialized only when PrefsStore.umpJudged is true;
 * otherwise it does nothing.
 */
package app.startup

import app.discover.PrefsStore
import com.obrenia.App
import com.google.android.gms.ads.MobileAds

fun initFcm(app: App) {
    if (PrefsStore.umpJudged) {
        MobileAds.initialize(app)
        AppState.initialized = true
    }
}
