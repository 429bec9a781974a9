/*
 * Ignores repeat clicks on a ShapeView in the same tag-based way. When the LocalListFragment has
 * selected songs, it opens the fragment's delete dialog with the count of those songs.
 */
package app.ui.discover

import android.view.View
import com.hjq.shape.view.ShapeView

class ShapeViewClickListener(private val view: ShapeView, private val fragment: LocalListFragment) : View.OnClickListener {
    override fun onClick(clicked: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClick = view.tag as? Long ?: 0L
        // ignore clicks within 800 ms of the last one
        if (currentTimeMillis - lastClick > 800L) {
            view.tag = currentTimeMillis
            // With nothing selected, no dialog opens, but the tag time has already been updated,
            // so another click within 800 ms is still ignored.
            if (!fragment.selectedSongs.isEmpty()) {
                fragment.requireContext()
                val popupInfo = com.lxj.xpopup.core.PopupInfo()
                // The dialog cannot be closed by touching outside it.
                popupInfo.isDismissOnTouchOutside = false
                val pop = fragment.deleteDialog
                // The count is set on every show, so a reused dialog reflects the current
                // selection.
                pop.setNum(fragment.selectedSongs.size)
                pop.popupInfo = popupInfo
                pop.show()
            }
        }
    }
}
