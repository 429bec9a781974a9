/*
 * Collects the mediaIds of an album's newly added songs into fragment.selectedKeys. A null album
 * or a null song list changes nothing.
 */
package app.ui.discover

import com.obrenia.music.data.bean.CustomAlbum
import kotlin.jvm.internal.Lambda

class NewSongFilter(private val fragment: DownloadListFragment) : Lambda<Unit>(1), (CustomAlbum?) -> Unit {
    override fun invoke(album: CustomAlbum?) {
        if (album != null) {
            val songs = album.songs
            if (songs != null) {
                val mediaIds = songs.filter { it.newAdded }.map { it.mediaId }.toMutableList()
                // Keys that are already set are kept, so later calls do not overwrite a non-empty
                // selection.
                if (fragment.selectedKeys.isEmpty()) {
                    fragment.selectedKeys = mediaIds
                }
            }
        }
    }
}
