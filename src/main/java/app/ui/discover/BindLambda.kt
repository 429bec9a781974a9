/*
 * Shared onBind callback that hands each bound holder to SongItemBinder.
 */
package app.ui.discover

import com.drake.brv.BindingAdapter

val bindLambda: (BindingAdapter.BindingViewHolder) -> Unit = { holder ->
    SongItemBinder(holder)
}
