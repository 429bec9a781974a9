package app.discover

import app.startup.AppState
import kotlinx.coroutines.delay
import com.drake.statelayout.Status

/** Falls back to the bundled "ytb" asset when no discover data has arrived after the timeout. */
suspend fun discoverTimeoutJob() {
    val timeout = 10_000L
    delay(timeout)
    val prefs = PrefsStore.instance
    // Runs only if nothing has been stored after the 10-second wait; a null from d() throws here.
    if (prefs.getDiscover2().d()!!.isEmpty()) {
        AppState.application.assets.open("ytb").use { input ->
            prefs.getDiscover2().i(input.readBytes().toString(Charsets.UTF_8))
            DiscoverManager.stateLiveData.i(Status.CONTENT)
            logEvent("youtube_local")
        }
    }
}
