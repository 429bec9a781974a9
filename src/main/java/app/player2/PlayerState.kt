/*
 * Holds the sleep-timer state: two LiveData copies of the remaining time, written together through
 * time, and the running CountDownTimer.
 */
package app.player2

import androidx.lifecycle.MutableLiveData

/**
 * Sleep timer state shared by the song menu, the timer popup and Settings.
 */
object PlayerState {
    /** Milliseconds left on the sleep timer; 0 when no timer runs. */
    val timer = MutableLiveData(0L)

    /** Milliseconds left on the sleep timer; -1 when no timer runs. */
    val timerProgress = MutableLiveData(-1L)

    var time: Long
        get() = timer.value ?: 0L
        set(value) {
            // postValue allows writes off the main thread; the time getter may return the old
            // value until the post is applied.
            timer.postValue(value)
            timerProgress.postValue(if (value == 0L) -1L else value)
        }
}

/** The running sleep timer, if any. */
object PlayerSleepTimer {
    var timer: android.os.CountDownTimer? = null

    val state = PlayerState
}
