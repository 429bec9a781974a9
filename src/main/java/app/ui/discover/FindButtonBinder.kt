/*
 * Finds the tv_find text view in a given view and attaches a debounced find listener to it. If
 * there is no tv_find, no listener is set.
 */
package app.ui.discover

import android.view.View
import android.widget.TextView
import com.pulsemusicplayer.app.R

object FindButtonBinder : (View, Any?) -> Unit {
    override fun invoke(view: View, tag: Any?) {
        val findView = view.findViewById<TextView>(R.id.tv_find)
        findView?.setOnClickListener(FindClickListener(findView))
    }
}
