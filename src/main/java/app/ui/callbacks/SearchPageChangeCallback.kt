/*
 * Keeps the search tabs in step with the pager. Position 0, 1 or 2 highlights song, album or
 * artist, and the other two tabs are styled unselected.
 */
package app.ui.callbacks

import androidx.viewpager2.widget.ViewPager2
import app.media.ext.setSelectedStyle
import com.obrenia.music.ui.activity.SearchActivity

class SearchPageChangeCallback(val activity: SearchActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.binding.tvSong.setSelectedStyle(position == 0, true)
        activity.binding.tvAlbum.setSelectedStyle(position == 1, true)
        activity.binding.tvArtist.setSelectedStyle(position == 2, true)
    }
}
