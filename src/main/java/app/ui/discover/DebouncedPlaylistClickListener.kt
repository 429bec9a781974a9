/*
 * Asks for confirmation before deleting the selected songs, dropping clicks within 800 ms of the
 * last accepted one, whose time is stored in the target view's tag.
 */
package app.ui.discover

import android.view.View
import com.hjq.shape.view.ShapeView
import com.lxj.xpopup.core.PopupInfo

class DebouncedPlaylistClickListener(
    private val target: ShapeView,
    private val owner: OfflineDownloadFragment,
) : View.OnClickListener {
    override fun onClick(it: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = target.tag as? Long ?: 0L
        if (currentTime - lastClickTime > 800) {
            target.setTag(currentTime)
            // With nothing selected, an accepted click still updates the tag but shows no dialog.
            if (owner.selectedSongs.isNotEmpty()) {
                // throws when the fragment is no longer attached
                owner.requireContext()
                val options = PopupInfo()
                // A tap outside the dialog does not close it.
                options.isDismissOnTouchOutside = false
                val deleteDialog = owner.deleteDialog
                // The dialog shows how many songs are currently selected.
                deleteDialog.setNum(owner.selectedSongs.size)
                deleteDialog.popupInfo = options
                deleteDialog.show()
            }
        }
    }
}
