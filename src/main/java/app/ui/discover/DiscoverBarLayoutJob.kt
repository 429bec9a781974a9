package app.ui.discover

import download.DownloadManager

internal suspend fun DiscoverFragment.observeBarDownloads() {
    // A new collector is built for every emitted map of download states.
    com.obrenia.music.utils.ImageLoaderHelper.collectLatest(DownloadManager.downloadStates) { list ->
        BarDownloadCollector(this).collect(list)
    }
}
