/*
 * Opens ImportActivity from the given context, going through LoginPop first when no cookie is
 * stored, as a callable usable wherever a () -> Unit is expected.
 */
package app.media.ext

import android.content.Intent
import app.discover.PrefsStore
import app.popup.LoginPop
import com.lxj.xpopup.core.PopupInfo
import com.obrenia.music.ui.activity.ImportActivity
import com.obrenia.music.ad.AdHostContext

/**
 * Each invoke re-reads PrefsStore.ytbCookie, so the branch follows the cookie's value at call
 * time, not at construction.
 */
class CheckLoginAction(private val context: AdHostContext) : () -> Unit {
    override fun invoke() {
        // With an empty ytbCookie, ImportActivity opens only from LoginPop's callback; otherwise
        // it opens at once.
        if (PrefsStore.ytbCookie.isEmpty()) {
            LoginPop(context) {
                context.startActivity(
                    Intent(context, ImportActivity::class.java)
                )
            }.also { it.popupInfo = PopupInfo() }
                .show()
        } else {
            context.startActivity(Intent(context, ImportActivity::class.java))
        }
    }
}
