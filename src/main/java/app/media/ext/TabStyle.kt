/*
 * Styles a tab title for its state with three settings: the selection flag, an optional bold
 * typeface, and an alpha of 0.6 when the tab is not selected.
 */
package app.media.ext

import android.graphics.Typeface
import android.widget.TextView

/**
 * Marks a tab title as the current one or not; with [bold], the current tab's title is drawn bold
 * and the others regular.
 */
fun TextView.setTabSelected(selected: Boolean, bold: Boolean) {
    isSelected = selected
    if (bold) typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    // Alpha is set whether or not bold is passed, so unselected titles always dim.
    alpha = if (selected) 1f else 0.6f
}

/** Same as [setTabSelected]: the search screen's tab titles use both names. */
fun TextView.setSelectedStyle(selected: Boolean, bold: Boolean) = setTabSelected(selected, bold)
