/*
 * Pager h_2 callback for PlaylistPop in which only c acts: position 0, 1 or 2 shows tvNext,
 * tvLyrics or tvRelated and hides the other two.
 */
package app.popup

import androidx.viewpager.widget.ViewPager
import app.media.ext.setVisible

class PlaylistTabListener(private val owner: app.popup.PlaylistPop) :
    ViewPager.h_2 {
    override fun a() {
    }

    override fun b() {
    }

    override fun c(position: Int) {
        owner.binding.run {
            tvNext.setVisible(position == 0, true)
            tvLyrics.setVisible(position == 1, true)
            tvRelated.setVisible(position == 2, true)
        }
    }
}
