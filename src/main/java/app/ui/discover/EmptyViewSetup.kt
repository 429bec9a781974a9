/*
 * Wires the empty view's find button to ExitClickListener each time this runs, replacing any
 * earlier listener; the second argument is ignored.
 */
package app.ui.discover

import android.view.View
import android.widget.TextView
import com.pulsemusicplayer.app.R

class EmptyViewSetup(private val owner: OfflineDownloadFragment) : Function2<View, Any?, Unit> {

    override fun invoke(view: View, any: Any?) {
        val btFind: TextView = view.findViewById(R.id.tv_find)
        btFind.setOnClickListener(ExitClickListener(btFind, owner))
    }
}
