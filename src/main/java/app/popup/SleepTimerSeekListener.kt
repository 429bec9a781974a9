/*
 * Translates seek bar progress, read as minutes, into the popup's time in milliseconds and a
 * matching title; releasing the bar marks the popup as touched.
 */
package app.popup

import android.widget.SeekBar
import app.media.ext.formatDuration
import com.pulsemusicplayer.app.R

class SleepTimerSeekListener(private val popup: app.popup.SleepTimerPop) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Runs whether or not fromUser is set; progress 15 gives 15 * 60 * 1000 = 900000 ms.
        this@SleepTimerSeekListener.popup.time =
            progress * 60 * 1000L
        // At 0 no duration is shown, and the title reverts to the plain sleep timer string.
        if (progress != 0) {
            val stop = formatDuration(this@SleepTimerSeekListener.popup.time)
            this@SleepTimerSeekListener.popup.binding.title.text = this@SleepTimerSeekListener.popup.context.getString(
                R.string.playback_will_stop_in,
                stop
            )
        } else {
            this@SleepTimerSeekListener.popup.binding.title.text =
                this@SleepTimerSeekListener.popup.context.getString(R.string.sleep_timer)
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
        // SeekBar 开始拖动时调用
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        // SeekBar 停止拖动时调用
        this@SleepTimerSeekListener.popup.touched = true
    }
}
