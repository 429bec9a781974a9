/*
 * Starts the import screen's importCoroutine when the text view is tapped. Taps within 800 ms of
 * the time stored in the view's tag are ignored.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import tasks.CoroutineLauncher
import app.session.ClickTracker
import com.obrenia.music.ui.activity.ImportActivity

class ImportClickListener(private val view: TextView, private val activity: ImportActivity) : View.OnClickListener {

    override fun onClick(it: View) {
        val now = System.currentTimeMillis(); val tag = view.getTag() as? Long ?: 0L
        if (now - tag > 800L) { ClickTracker.track(now, view, it, "it"); val c = activity; CoroutineLauncher.launchCoroutine(c, null) { c.importCoroutine() } }
    }
}
