/*
 * Refresh callback for a StateLayout: each call launches AlbumListLoader's load on the activity
 * and ignores the tag argument.
 */
package app.ui.callbacks

import com.drake.statelayout.StateLayout
import com.obrenia.music.ui.activity.AlbumListActivity
import kotlinx.coroutines.launch

class AlbumListRefresh(val activity: AlbumListActivity) : (StateLayout, Any?) -> Unit {

    override fun invoke(s: StateLayout, tag: Any?) {
        activity.launch { AlbumListLoader(activity, s).load() }
    }
}
