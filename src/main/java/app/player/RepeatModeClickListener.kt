/*
 * Handles taps on the repeat button by moving the stored cycle mode to its next value and showing
 * a toast naming the new mode, ignoring taps within 800 ms of the last accepted one.
 */
package app.player

import android.view.View
import android.widget.ImageView
import app.discover.PrefsStore
import com.obrenia.music.ui.view.PlayerView
import com.pulsemusicplayer.app.R

class RepeatModeClickListener(
    private val clickView: ImageView, private val playerView: PlayerView
) : View.OnClickListener {
    override fun onClick(it: View?) {

        val clickTime = System.currentTimeMillis()
        val lastTimeTag = (clickView.getTag() as? Long) ?: 0L
        if (clickTime - lastTimeTag > 800L) {
            app.session.ClickTracker.track(
                clickTime,
                clickView,
                it,
                "it"
            ) //防止同一个时间重复点击,debounce
            // Any value outside 0, 1 and 2 falls through to 0.
            val mode = PrefsStore.cycleMode.value
            // cycle the play mode: 0 -> 2 -> 1 -> 0
            val newMode = when (mode) {
                0 -> 2
                2 -> 1
                else -> 0
            }
            PrefsStore.cycleMode.value = newMode
            // Mode 1 names repeating one song, mode 2 looping, and 0 or anything else playing all.
            val message = when (newMode) {
                1 -> playerView.context.getString(R.string.repeat_a_song)
                2 -> playerView.context.getString(R.string.loop)
                else -> playerView.context.getString(R.string.play_all)
            }
            app.session.ToastUtils.show(message, 0)
        }
    }
}
