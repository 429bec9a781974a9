/*
 * Renders one importable playlist row: the cover comes from the first song's thumbnail, along with
 * the title, a song count and a framed background showing whether the playlist is selected.
 * Selection is read from the CustomAlbum model on every bind, so the frame is rebuilt whenever the
 * row is rebound.
 */
package app.ui.callbacks

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import coil.load
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.databinding.ItemYoutubePlaylistBinding
import com.obrenia.music.ui.activity.ImportActivity
import com.pulsemusicplayer.app.R

class ImportPlaylistBinder(private val activity: ImportActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Bind the item view once and cache the binding on the holder
        val binding = holder.getBindingOrNull<ItemYoutubePlaylistBinding>()
        binding?.run {
            holder.getModel<CustomAlbum>().apply {
                // firstOrNull keeps an empty playlist from throwing; the image request then
                // receives null.
                image.load(songs.firstOrNull()?.thumbnail) {
                    placeholder(R.drawable.placeholder_album)
                    error(R.drawable.placeholder_album)
                }
                // this@run points at the binding's title view, while this.title is the album's
                // title, because both are named title.
                this@run.title.text = this.title
                // The count goes through the d_songs string resource; a playlist of 12 songs
                // passes 12.
                num.text = activity.getString(R.string.d_songs, this.songs.size)
                // Both branches set the solid colour and then draw, so a recycled row's frame
                // follows the current selected value.
                if (selected) {
                    val shapeDrawableBuilder = root.shapeDrawableBuilder
                    shapeDrawableBuilder.setStrokeGradientColors(
                        Color.parseColor("#F126B8"),
                        Color.parseColor("#8933FF"),
                        Color.parseColor("#4333FF")
                    )
                    // 2 dp is converted to pixels with the system display metrics and then
                    // truncated; at density 3.0 this gives 6 px.
                    shapeDrawableBuilder.setStrokeWidth(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics
                    ).toInt())
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#000000"))
                    shapeDrawableBuilder.intoBackground()
                } else {
                    root.shapeDrawableBuilder.setStrokeGradientColors()
                    val shapeDrawableBuilder = root.shapeDrawableBuilder
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#1B1B1B"))
                    shapeDrawableBuilder.intoBackground()
                }
            }
        }
    }
}
