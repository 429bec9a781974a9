package app.ui.discover

import com.drake.statelayout.StateLayout
import kotlin.jvm.internal.Lambda

class RefreshHandler(private val fragment: ArtistSearchFragment) : Lambda<Unit>(2), (StateLayout, Any?) -> Unit {
    override fun invoke(layout: StateLayout, tag: Any?) {
        // The tag is unused. Each refresh hands a new ArtistSearchSuspend for this layout to
        // fe.d_2.h0.
        fe.d_2.h0(fragment, null, ArtistSearchSuspend(fragment, layout, null), 3)
    }
}
