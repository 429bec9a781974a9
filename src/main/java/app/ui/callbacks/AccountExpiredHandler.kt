/*
 * Handles an expired account on the import screen. It shows the empty state with the import label
 * visible, clears the stored cookie and the repository's auth, and shows a toast. It then opens a
 * login popup whose callback returns the screen to loading.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Toast
import com.drake.statelayout.StateLayout
import com.obrenia.music.ui.activity.ImportActivity
import com.pulsemusicplayer.app.R
import app.discover.PrefsStore
import app.youtube.BrowseRepository
import app.popup.LoginPop
import com.lxj.xpopup.core.PopupInfo
import app.startup.AppState.application
import kotlinx.coroutines.delay

object AccountExpiredHandler {
    suspend fun handle(layout: StateLayout, activity: ImportActivity) {
        layout.showEmpty()
        activity.binding.tvImport.visibility = View.VISIBLE
        PrefsStore.ytbCookie = ""
        BrowseRepository.clearAuth("")
        Toast.makeText(application, layout.context.getString(R.string.account_expired), Toast.LENGTH_SHORT).show()
        // Suspends for 1500 ms after the toast, so the popup opens only afterwards; the caller
        // must therefore run this inside a coroutine.
        delay(1500)
        val request = PopupInfo()
        LoginPop(activity, StateReloadAction(activity)).apply { this.popupInfo = request }.show()
    }
}
