package app.ui.callbacks

import com.drake.statelayout.StateLayout
import com.obrenia.music.ui.activity.ImportActivity
import fe.g0

class ImportRefreshHandler(private val activity: ImportActivity) : (StateLayout, Any?) -> Unit {

    override fun invoke(layout: StateLayout, any: Any?) {

        // The error handler is set on what g0 returns.
        activity.g0(block = PlaylistImportLoader(layout, activity)).b = ImportErrorHandler(layout, activity)
    }
}
