package app.ui.discover

import kotlin.jvm.internal.Lambda

class SongRemoveClickHandler(private val adapter: u7.c_2) : Lambda<Unit>(2), (u7.c_2.a_2, Int) -> Unit {
    override fun invoke(holder: u7.c_2.a_2, position: Int) {
        // The item must leave the list before notifyItemRemoved so the adapter count already
        // matches.
        adapter.h().removeAt(holder.c())
        adapter.notifyItemRemoved(holder.c())
    }
}
