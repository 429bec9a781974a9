/*
 * Keeps the search tabs in step with the pager. Pages 0, 1 and 2 select the song, album and artist
 * tabs, and the other two tabs are cleared on each page change.
 */
package app.ui.callbacks

import androidx.viewpager2.widget.ViewPager2
import com.obrenia.music.ui.activity.SearchActivity
import app.media.ext.setTabSelected

class SearchPageChangeListener(val activity: SearchActivity)
    : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.binding.tvSong.setTabSelected(position == 0, true)
        activity.binding.tvAlbum.setTabSelected(position == 1, true)
        activity.binding.tvArtist.setTabSelected(position == 2, true)
    }
}
