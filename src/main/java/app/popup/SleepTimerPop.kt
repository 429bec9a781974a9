/*
 * Popup for choosing a sleep timer: SleepTimerSeekListener writes the chosen duration into time
 * and sets touched, while onCreate observes PlayerState.timerProgress with the popup as lifecycle
 * owner and wires the seek bar and three buttons.
 */
package app.popup

import android.content.Context
import app.player2.PlayerState
import com.obrenia.music.databinding.PopSleepTimerBinding
import com.pulsemusicplayer.app.R
import app.base.BasePopup

class SleepTimerPop(context: Context) : BasePopup(context) {
    /**
     * Chosen duration in milliseconds, from whole minutes on the seek bar; it stays 0 until the
     * bar reports progress.
     */
    var time = 0L

    // set once the user has released the seek bar
    var touched = false
    lateinit var binding: PopSleepTimerBinding

    override fun getImplLayoutId() = R.layout.pop_sleep_timer

    override fun onCreate() {
        binding = PopSleepTimerBinding.bind(popupImplView)
        val progress = SleepTimerProgressListener(this)
        PlayerState.timerProgress.observe(this) {
            // A value of -1 disables cancel; any other value enables it.
            binding.tvCancel.isEnabled = it != -1L
            progress(it)
        }
        binding.seekbar.setOnSeekBarChangeListener(SleepTimerSeekListener(this))
        binding.tvCancel.setOnClickListener(ThrottledDismissClickListener(binding.tvCancel, this))
        binding.tvSet.setOnClickListener(SleepTimerClickListener(binding.tvSet, this))
        binding.ivClose.setOnClickListener(ThrottledImageClickListener(binding.ivClose, this))
    }
}
