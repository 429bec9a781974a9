/*
 * Raises the exit-offline event and finishes the host activity on click. The last accepted click
 * time is kept in the view tag, where a missing tag counts as 0.
 */
package app.ui.discover

import android.view.View
import com.obrenia.music.ui.activity.HomeActivity

class ExitClickListener(private val view: View, private val host: OfflineDownloadFragment) :
    View.OnClickListener {
    override fun onClick(it: View) {
        val now = System.currentTimeMillis()
        val last = view.tag as? Long ?: 0L
        // Ignore repeated clicks within 800 ms.
        if (now - last > 800L) {
            view.tag = now
            HomeActivity.exitOfflineEvent.value = true
            host.activity?.finish()
        }
    }
}
