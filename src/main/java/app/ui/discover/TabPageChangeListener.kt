/*
 * Keeps the three tab labels in step with the ViewPager2 page on every page change. Position 0
 * selects the song tab, 1 the album tab and 2 the artist tab, and the other two tabs are
 * deselected.
 */
package app.ui.discover

import androidx.viewpager2.widget.ViewPager2
import app.media.ext.ViewUtils
import com.obrenia.music.databinding.FragmentLocalBinding

internal class TabPageChangeListener(private val fragment: LocalMusicFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val tvSong = (fragment.binding as FragmentLocalBinding).tvSong
        ViewUtils.setTabSelected(tvSong, position == 0, true)
        val tvAlbum = (fragment.binding as FragmentLocalBinding).tvAlbum
        ViewUtils.setTabSelected(tvAlbum, position == 1, true)
        val tvArtist = (fragment.binding as FragmentLocalBinding).tvArtist
        ViewUtils.setTabSelected(tvArtist, position == 2, true)
    }
}
