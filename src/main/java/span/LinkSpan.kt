/*
 * A clickable text span that forwards clicks to an optional handler and paints its text in a fixed
 * ARGB color.
 */
package span

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(
    private val onClick: ((View) -> Unit)?
) : ClickableSpan() {

    private val textColor: Int? = Color.parseColor("#FFE928BE")
    /**
     * Null, so the paint keeps its current typeface.
     */
    private val typeface: Typeface? = null

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }

    /**
     * super is not called, so the link is not underlined and keeps this color instead of the
     * paint's link color.
     */
    override fun updateDrawState(ds: TextPaint) {
        textColor?.let { ds.color = it }
        typeface?.let { ds.typeface = it }
    }
}
