/*
 * A debounced click handler that shows the fragment's selection dialog with the number of selected
 * songs, but only when at least one song is selected.
 */
package app.ui.discover

import android.view.View
import com.hjq.shape.view.ShapeView
import com.lxj.xpopup.core.PopupInfo

/**
 * 防抖点击：有已选歌曲时弹出对话框。
 */
class PlayAllClickListener(
    private val view: ShapeView,
    private val fragment: OfflineSongsFragment
) : View.OnClickListener {

    override fun onClick(it: View) {
        val current = System.currentTimeMillis();
        if (current - (view.tag as? Long ?: 0L) > 800) {
            view.tag = current;
            // With an empty selection nothing is shown, although the click still restarts the 800
            // ms window.
            if (fragment.selectedSongs.isNotEmpty()) {
                // 要求 Fragment 已附加到 Context
                fragment.requireContext()
                // A fresh PopupInfo replaces the dialog's previous one on each show and keeps the
                // dialog open when the user touches outside it.
                val popupInfo = PopupInfo()
                popupInfo.isDismissOnTouchOutside = false
                val dialog = fragment.selectDialog
                dialog.setNum(fragment.selectedSongs.size)
                dialog.popupInfo = popupInfo
                dialog.show()
            }
        }
    }
}
