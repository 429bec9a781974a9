/*
 * Marks a popup tab label as chosen or not, and changes the selected state and the bold typeface
 * together so the two always match.
 */
package app.popup

import android.graphics.Typeface
import android.widget.TextView

/** A tab label of the up next / lyrics / related popup: the selected one is drawn selected and bold. */
fun TextView.setTextSelected(selected: Boolean) {
    isSelected = selected
    typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}
