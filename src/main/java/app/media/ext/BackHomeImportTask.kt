/*
 * After a 300 ms pause, shows an import guide popup over AppState.dataStore when it holds a
 * HomeActivity. The guide's callback opens ImportActivity at once when PrefsStore.ytbCookie is
 * non-empty. Otherwise it shows LoginPop first, and LoginPop's callback opens the activity.
 */
package app.media.ext

import android.content.Intent
import app.discover.PrefsStore
import app.popup.ImportGuidePopup
import app.popup.LoginPop
import com.lxj.xpopup.core.PopupInfo
import app.startup.AppState
import com.obrenia.music.ui.activity.HomeActivity
import com.obrenia.music.ui.activity.ImportActivity
import kotlinx.coroutines.delay
import com.obrenia.music.ad.AdHostContext

suspend fun backHomeImportPop(activity: AdHostContext) {
    delay(300)
    // A null or non-HomeActivity dataStore skips everything, so no popup appears.
    if (AppState.dataStore is HomeActivity) {
        // The guide's PopupInfo disables dismissal by touching outside.
        ImportGuidePopup(AppState.dataStore!!) {
            if (PrefsStore.ytbCookie.isEmpty()) {
                LoginPop(AppState.dataStore!!) {
                    activity.startActivity(Intent(activity, ImportActivity::class.java))
                }.also { it.popupInfo = PopupInfo() }
                    .show()
            } else {
                activity.startActivity(Intent(activity, ImportActivity::class.java))
            }
        }.also { it.popupInfo = PopupInfo().apply { isDismissOnTouchOutside = false } }
            .show()
    }
}
