package app.startup

import android.content.Intent
import android.content.IntentFilter
import app.analytics.ScreenStateReceiver
import app.analytics.scheduleTaskCoroutine
import com.obrenia.App
import com.obrenia.music.player.alive.AliveUtils
import com.obrenia.music.player.service.GlobalService
import download.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import tasks.CoroutineLauncher

suspend fun startServiceTask(app: App) {
    AliveUtils.keepAlive(app)
    delay(1000)

    withContext(Dispatchers.Main) { DownloadManager.restoreDownloads() }
    delay(1000)

    val receiver = ScreenStateReceiver()
    app.registerReceiver(receiver, IntentFilter().apply {
        addAction(Intent.ACTION_USER_PRESENT)
        addAction(Intent.ACTION_SCREEN_OFF)
    })
    CoroutineLauncher.launch(Dispatchers.Main) { scheduleTaskCoroutine(receiver) }
    delay(1000)

    if (!AppState.inBackground && !AppState.isOrganicUser()) {
        GlobalService.GlobalServiceStarter.startIfPermitted(app)
    }
}
