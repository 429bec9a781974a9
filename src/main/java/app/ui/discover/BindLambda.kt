package app.ui.discover

import app.common.SongItemBinder
import app.recycler.c_2

/**
 * Passes every bound song item straight to SongItemBinder.bind.
 */
val bindLambda: (c_2.a_2) -> Unit = { holder ->
    SongItemBinder.bind(holder)
}
