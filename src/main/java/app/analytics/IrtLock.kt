/*
 * Provides a lazily created partial wake lock and a debug log helper. The lock is built on first
 * access from AppState.application, so that must be set by then.
 */
package app.analytics

import android.content.Context
import android.os.PowerManager
import android.util.Log
import app.startup.AppState

/** Keeps the CPU awake while the screen-unlock ad loop waits to show an ad. */
val irtLock: PowerManager.WakeLock by lazy {
    AppState.application.getSystemService(PowerManager::class.java)
        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MusicPulse:irtLock")
}

fun Context.showLog(message: String) {
    Log.d("ScreenStateReceiver", message)
}
