/*
 * Opens the artist detail screen for the host menu's song when the row is tapped, then closes the
 * menu. The row's tag holds the time of the last accepted tap.
 */
package app.popup

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.obrenia.music.ui.activity.ArtistDetailActivity

class ArtistClickListener(view: LinearLayout, private val host: SongMenuHost) : View.OnClickListener {
    private val view: android.view.View
    override fun onClick(v: android.view.View) {
        val currentTime = System.currentTimeMillis()
        // Any tag that is not a Long, including null, falls back to 0, so the first tap passes.
        val prev = view.getTag() as? Long ?: 0L
        // Ignore clicks that come within 800 ms of the previous one
        if (currentTime - prev <= 800) return
        view.setTag(currentTime)
        val ctx = host.context
        val intent = Intent(ctx, ArtistDetailActivity::class.java)
        // The detail screen receives the song's artist id under the "artistId" key.
        intent.putExtra("artistId", host.songEntity.artistId)
        ctx.startActivity(intent)
        host.dismiss()
    }

    init {
        this.view = view
    }
}
