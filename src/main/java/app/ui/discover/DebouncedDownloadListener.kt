/*
 * Debounces taps on the downloading label. An accepted tap is tracked and switches the fragment
 * into edit mode.
 */
package app.ui.discover

import android.view.View
import app.session.ClickTracker
import com.hjq.shape.view.ShapeTextView

internal class DebouncedDownloadListener(private val tvDownloading: ShapeTextView, private val fragment: OfflineDownloadFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // 获取当前时间和上次点击时间
        val currentTime = System.currentTimeMillis()
        val clickTime = tvDownloading.tag
        // 如果两次点击时间间隔较短，则忽略，防止误触
        if (currentTime - ((clickTime as? Long) ?: 0L) > 800) {
            ClickTracker.trackClick(currentTime, tvDownloading, v, "it")
            OfflineDownloadFragment.setEditMode(fragment, true)
        }
    }
}
