/*
 * Binding callback that fills a song row by delegating to bindSong.
 */
package app.ui.discover

import app.media.ext.bindSong
import com.drake.brv.BindingAdapter.BindingViewHolder

val ItemBindFunction: BindingViewHolder.() -> Unit = {
    bindSong()
}
