package app.ui.discover

import app.media.ext.bindSong
import app.recycler.BindingAdapter.BindingViewHolder

/**
 * Shared bind step: each holder binds its song through bindSong.
 */
val ItemBindFunction: BindingViewHolder.() -> Unit = {
    bindSong()
}
