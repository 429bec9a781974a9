package app.startup

import app.discover.PrefsStore
import com.obrenia.App
import app.sdk.AdSdk

fun initFcm(app: App) {
    // Initialization runs only once isUmpJudged is set; otherwise initialized stays unchanged.
    if (PrefsStore.instance.isUmpJudged) {
        AdSdk.getInstance().initialize(app, null)
        AppState.initialized = true
    }
}
