package app.ui.callbacks

import com.drake.statelayout.StateLayout
import com.obrenia.music.ui.activity.ImportActivity
import com.drake.net.utils.scopeNetLife

class ImportRefreshHandler(private val activity: ImportActivity) : (StateLayout, Any?) -> Unit {

    override fun invoke(layout: StateLayout, any: Any?) {

        // The error handler is set on the scope the load runs in.
        activity.scopeNetLife { PlaylistImportLoader(layout, activity).load() }.catch(ImportErrorHandler(layout, activity))
    }
}
