package app.popup

import app.media.ext.ViewUtils
import com.pulsemusicplayer.app.R

internal class SleepTimerProgressListener(
    private val popup: SleepTimerPop
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // Skips no timer (0 or -1), and skips updates while the seekbar is touched; progress is in
        // minutes, e.g. 90,000 ms gives 1.
        if (it > 0L && !popup.touched) {
            popup.binding.seekbar.progress = (it / 1000 / 60).toInt()
            val string = ViewUtils.formatDuration(it)
            popup.binding.title.text = popup.context.getString(R.string.playback_will_stop_in, string)
        }
    }
}
