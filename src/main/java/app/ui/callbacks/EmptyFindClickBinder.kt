/*
 * Wires the tv_find text view inside the given view to a HomeRefreshCloseListener for the detail
 * activity; the second argument is never read.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import com.obrenia.music.ui.activity.CustomDetailActivity
import com.pulsemusicplayer.app.R

class EmptyFindClickBinder(private val activity: CustomDetailActivity) : Function2<View, Any?, Unit> {
    override fun invoke(view: View, tag: Any?) {
        val tv_find = view.findViewById<TextView>(R.id.tv_find)
        tv_find.setOnClickListener(HomeRefreshCloseListener(tv_find, activity))
    }

}
