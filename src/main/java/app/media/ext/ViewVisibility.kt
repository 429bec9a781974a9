/*
 * Sets a view's visibility to VISIBLE as an extension call.
 */
package app.media.ext

import android.view.View

/** Makes this view visible (the suggestion badges of the quality screens). */
fun View.visible() {
    visibility = View.VISIBLE
}
