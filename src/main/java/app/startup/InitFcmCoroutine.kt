package app.startup

import app.discover.PrefsStore
import com.obrenia.App
import qa.z2_2

fun initFcm(app: App) {
    // Initialization runs only once isUmpJudged is set; otherwise initialized stays unchanged.
    if (PrefsStore.instance.isUmpJudged) {
        z2_2.e().f(app, null)
        AppState.initialized = true
    }
}
