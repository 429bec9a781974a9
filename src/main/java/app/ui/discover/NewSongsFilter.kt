/*
 * Seeds the fragment's selected keys with media ids of newly added songs, but only when nothing is
 * selected yet.
 */
package app.ui.discover

import com.obrenia.music.data.bean.CustomAlbum

class NewSongsFilter(
    private val fragment: OfflineSongsFragment
) {
    operator fun invoke(album: CustomAlbum?) {
        // A null album or song list returns early, leaving the selection untouched.
        val new = album?.songs?.filter { it.newAdded }
            ?.map { it.mediaId }
            ?.toMutableList()
            ?: return
        if (fragment.selectedKeys.isEmpty()) {
            fragment.selectedKeys = new
        }
    }
}
