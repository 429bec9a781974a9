/*
 * All four entry points end in track, which stores the given time as the view's tag. Every alias
 * therefore behaves exactly like track.
 */
package app.session

import android.view.View

/**
 * Records the time of an accepted click on the view whose tag the click listeners read for their
 * debounce, so the next click within the window is dropped.
 */
object ClickTracker {

    @JvmStatic
    fun track(time: Long, view: View, clicked: View?, name: String = "") {
        // This replaces any tag the view held before, so the view's tag must hold nothing else
        // while the click debounce reads it.
        view.tag = time
    }

    @JvmStatic
    fun trackClick(time: Long, view: View, clicked: View?, name: String = "") = track(time, view, clicked, name)

    @JvmStatic
    fun recordClick(time: Long, view: View, clicked: View?, name: String = "") = track(time, view, clicked, name)

    @JvmStatic
    fun markClicked(time: Long, view: View, clicked: View?, name: String = "") = track(time, view, clicked, name)
}
