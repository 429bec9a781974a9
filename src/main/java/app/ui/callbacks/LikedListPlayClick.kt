package app.ui.callbacks

import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.hjq.shape.view.ShapeView
import com.obrenia.music.ui.activity.LikedListActivity

class LikedListPlayClick(val view: View, val it: LikedListActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val millis = System.currentTimeMillis()
        val lastTime = view.tag as? Long ?: 0L
        // Ignore clicks within 800 ms of the previous one
        if (millis - lastTime > 800) {
            view.tag = millis
            // With nothing selected, the click only records the debounce time.
            if (it.selectedSongs.isNotEmpty()) {
                val request = PopupInfo().apply {
                    // A disabled request is passed to the adapter together with the selected song
                    // count.
                    isDismissOnTouchOutside = false
                }
                it.adapter.apply {
                    setNum(it.selectedSongs.size)
                    popupInfo = request
                    // The popup is shown once the count and options are set.
                    show()
                }
            }
        }
    }
}
