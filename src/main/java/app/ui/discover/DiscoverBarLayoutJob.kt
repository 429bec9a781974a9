/*
 * Suspends indefinitely, passing each emitted download map to a new BarDownloadCollector for this
 * fragment.
 */
package app.ui.discover

import download.DownloadManager
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DiscoverFragment.observeBarDownloads() {
    DownloadManager.downloadStates.collectLatest { list ->
        BarDownloadCollector(this).collect(list)
    }
}
