/*
 * Builds spanned copies of the texts shown in list rows.
 */
package util

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

/** Span helpers for list rows' texts. */
object RecyclerUtil {

    /** [text] with [placeholder] inserted at [index] and drawn as [span]. */
    @JvmStatic
    fun insertImage(text: CharSequence, index: Int, placeholder: String, span: Any): SpannableStringBuilder =
        SpannableStringBuilder(text).apply {
            // The span covers exactly the inserted placeholder, so inserting one character at 3
            // spans 3 to 4; EXCLUSIVE_EXCLUSIVE keeps text added at either edge outside the span.
            insert(index, placeholder)
            setSpan(span, index, index + placeholder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /** [text] carrying [span] over its whole length. */
    @JvmStatic
    fun linkSpan(text: CharSequence, span: Any, flags: Int): SpannableString =
        SpannableString(text).apply { setSpan(span, 0, length, flags) }
}
