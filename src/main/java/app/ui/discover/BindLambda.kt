package app.ui.discover

import app.common.SongItemBinder
import com.drake.brv.BindingAdapter

/**
 * Passes every bound song item straight to SongItemBinder.bind.
 */
val bindLambda: (BindingAdapter.BindingViewHolder) -> Unit = { holder ->
    SongItemBinder.bind(holder)
}
