package app.startup

import app.config.ConfigManager
import app.discover.DiscoverManager
import app.discover.PrefsStore
import app.media.ext.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

fun getData(scope: CoroutineScope) {
    scope.launch {
        try {
            // Polls every 20 ms while the app is in the background, for at most 1000 ms; config
            // data is fetched in both cases.
            withTimeout(1000L) {
                while (true) {
                    if (AppState.inBackground) {
                        delay(20)
                        continue
                    }
                    ConfigManager.getData()
                    break;
                }
            }
        } catch (e: TimeoutCancellationException) {
            ConfigManager.getData()
        }
    }
    scope.launch {
        delay(1000)
        // After 1 s, non-organic users fetch discover data: always in the foreground, in the
        // background only when no request time is stored or it was not today.
        if (!AppState.isOrganicUser()) {
            if (AppState.inBackground) {
                val prefsStore = PrefsStore
                if ((prefsStore.youtubeRequestTime) == 0L || !ViewUtils.isSameDay(prefsStore.youtubeRequestTime)) {
                    val stateLiveData = DiscoverManager.getState()
                    DiscoverManager.getData()
                }
            } else {
                val stateLiveData = DiscoverManager.getState()
                DiscoverManager.getData()
            }
        }
    }
}
