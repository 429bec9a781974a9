/*
 * Adds one spacing decoration, set up by the caller's block, and returns the same RecyclerView so
 * further setup calls can chain on it.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

/** Adds a [SpacingItemDecoration] set up by [block]: the spacing the app's lists configure. */
@JvmName("spacingDivider")
fun RecyclerView.divider(block: SpacingItemDecoration.() -> Unit): RecyclerView {
    addItemDecoration(SpacingItemDecoration(context).apply(block))
    return this
}
