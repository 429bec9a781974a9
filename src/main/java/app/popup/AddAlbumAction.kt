package app.popup

import com.obrenia.music.data.bean.LikeAlbum

class AddAlbumAction(private val owner: SaveToPlaylistDialog) :
    (LikeAlbum) -> Unit {
    override fun invoke(album: LikeAlbum) {
        val adapter = sb.a_2.E0(owner.binding.recyclerView)
        // When e() is positive, the old first item is removed so the album replaces it at position
        // 0.
        if (adapter.e() > 0 && adapter.e() >= 0) {
            (adapter.w as MutableList<Any?>).removeAt(0)
            adapter.notifyDataSetChanged()
        }

        val adapter2 = sb.a_2.E0(owner.binding.recyclerView)
        (adapter2.w as MutableList<Any?>).add(0, album)
        adapter2.notifyDataSetChanged()
    }
}
