/*
 * Removes the clicked row's model from the adapter's mutable list and tells the adapter about the
 * removal.
 */
package app.ui.discover

import kotlin.jvm.internal.Lambda

class SongRemoveClickHandler(private val adapter: com.drake.brv.BindingAdapter) : Lambda<Unit>(2), (com.drake.brv.BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        // The model is removed before the notify call, so the adapter's item count already matches
        // when it handles the removal.
        adapter.mutable.removeAt(holder.modelPosition)
        adapter.notifyItemRemoved(holder.modelPosition)
    }
}
