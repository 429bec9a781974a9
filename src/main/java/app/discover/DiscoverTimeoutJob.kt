package app.discover

import app.startup.AppState
import kotlinx.coroutines.delay
import com.drake.statelayout.Status

/** Falls back to the bundled "ytb" asset when no discover data has arrived after the timeout. */
suspend fun discoverTimeoutJob() {
    val timeout = 10_000L
    delay(timeout)
    // Runs only if nothing has been stored after the 10-second wait; a null from d() throws here.
    if (PrefsStore.discover.value!!.isEmpty()) {
        AppState.application.assets.open("ytb").use { input ->
            PrefsStore.discover.postValue(input.readBytes().toString(Charsets.UTF_8))
            DiscoverManager.getState().postValue(Status.CONTENT)
            logEvent("youtube_local")
        }
    }
}
