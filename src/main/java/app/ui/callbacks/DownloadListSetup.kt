/*
 * Configures the download list adapter: it registers the row layout for media3 Download models,
 * the row binder, a long-click handler tied to the activity and a click action.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import androidx.media3.exoplayer.offline.Download
import com.drake.brv.BindingAdapter
import com.obrenia.music.ui.activity.DownloadActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class DownloadListSetup(private val activity: DownloadActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        // Interface models are resolved through the interface pool, classes through the type pool
        if (Modifier.isInterface(Download::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<Download>(), DownloadItemLayoutFactory())
        } else {
            adapter.typePool.put(typeOf<Download>(), DownloadItemFactory())
        }
        // The binder is registered after the layout mapping. Both handlers below are attached to
        // the child view with id item_download_layout.
        adapter.onBind(downloadItemBinder)
        adapter.onLongClick(R.id.item_download_layout, block = DownloadLongClickHandler(activity))
        adapter.onClick(R.id.item_download_layout, block = ChartSongClickAction)
    }
}
