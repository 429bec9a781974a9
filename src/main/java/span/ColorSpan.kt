/*
 * A ForegroundColorSpan under its own type that colors covered text with the given color int.
 */
package span

import android.text.style.ForegroundColorSpan

class ColorSpan(color: Int) :
    ForegroundColorSpan(color)
