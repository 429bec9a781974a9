package app.ui.discover

import com.drake.statelayout.StateLayout
import kotlin.jvm.internal.Lambda
import tasks.CoroutineLauncher

class RefreshHandler(private val fragment: ArtistSearchFragment) : Lambda<Unit>(2), (StateLayout, Any?) -> Unit {
    override fun invoke(layout: StateLayout, tag: Any?) {
        // The tag is unused. Each refresh hands a new ArtistSearchSuspend for this layout to
        // the fragment's lifecycle scope.
        CoroutineLauncher.launch(fragment) { ArtistSearchSuspend(fragment, layout) }
    }
}
