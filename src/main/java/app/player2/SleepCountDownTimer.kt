/*
 * Writes the remaining time into PlayerState.time every second. When it finishes, it zeroes the
 * time, clears the registered timer and stops the shared player.
 */
package app.player2

import android.os.CountDownTimer
import app.startup.AppState

/**
 * Counts the sleep time down once a second into PlayerState; at the end playback stops.
 */
class SleepCountDownTimer(time: Long) : CountDownTimer(time, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        PlayerState.time = millisUntilFinished
    }

    override fun onFinish() {
        PlayerState.time = 0L
        PlayerSleepTimer.timer = null
        AppState.stats.stop()
    }
}
