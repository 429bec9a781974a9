/*
 * Binds any of five home-feed row layouts with one routine: chart header, recent list, song list,
 * album list and big album. The same step runs five times in order: read holder.viewBinding, or
 * create a binding through the generated static bind(View) by reflection and cache it on the
 * holder, then cast it to that section's binding type. A section fills its views only when that
 * binding is non-null, using holder.getModel for its data. Nested lists are filled by replacing
 * the models of each child RecyclerView's BRV adapter, images are queued through Coil, and the
 * fragment only supplies string resources.
 */
package app.ui.discover

import android.view.View
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.data.bean.BigAlbumModel
import com.obrenia.music.data.bean.ChartsHomeHeader
import com.obrenia.music.data.bean.HomeRecentModel
import com.obrenia.music.data.bean.SongModel
import com.obrenia.music.databinding.ItemAlbumRecyBigBinding
import com.obrenia.music.databinding.ItemAlbumRecyBinding
import com.obrenia.music.databinding.ItemChartHomeBinding
import com.obrenia.music.databinding.ItemHomeRecentRecyBinding
import com.obrenia.music.databinding.ItemSongRecyHomeBinding
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Lambda
import com.drake.brv.utils.bindingAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import unnamed.BlurTransformation
import com.pulsemusicplayer.app.R
internal class HomeItemBinder(val fragment: DiscoverFragment) : Lambda<Unit>(1), Function1<com.drake.brv.BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder) {
        val chartCurrent = holder.viewBinding
        val binding: ItemChartHomeBinding?
        if (chartCurrent == null) {
            binding = try {
                val resultBinding = ItemChartHomeBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemChartHomeBinding
                // Caching the binding lets later binds of this recycled holder skip reflection.
                holder.viewBinding = resultBinding
                resultBinding
            } catch (e: InvocationTargetException) {
                // A failed bind leaves holder.viewBinding null and skips this section, so the next
                // section gets to try its own bind on the same itemView.
                null
            }
        } else {
            binding = chartCurrent as? ItemChartHomeBinding
        }

        if (binding != null) {
            val headerItem = holder.getModel<ChartsHomeHeader>()
            val ivArtist = binding.ivArtist
            val artistLoader = Coil.imageLoader(ivArtist.context)
            val artistRequest = ImageRequest.Builder(ivArtist.context)
            artistRequest.data(headerItem.artistUrl)
            artistRequest.target(ivArtist)
            artistLoader.enqueue(artistRequest.build())
            // The header loads two images independently: artistUrl into ivArtist and songUrl into
            // ivCharts, and neither waits for the other.
            val ivCharts = binding.ivCharts
            val chartsLoader = Coil.imageLoader(ivCharts.context)
            val chartsRequest = ImageRequest.Builder(ivCharts.context)
            chartsRequest.data(headerItem.songUrl)
            chartsRequest.target(ivCharts)
            chartsLoader.enqueue(chartsRequest.build())
        }

        // Re-read rather than reusing chartCurrent, because the block above may have just cached a
        // binding; that binding then fails the cast below instead of a second bind being
        // attempted.
        val recentCurrent = holder.viewBinding
        val recentBinding: ItemHomeRecentRecyBinding?
        if (recentCurrent == null) {
            recentBinding = try {
                val resultBinding2 = ItemHomeRecentRecyBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemHomeRecentRecyBinding
                holder.viewBinding = resultBinding2
                resultBinding2
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            recentBinding = recentCurrent as? ItemHomeRecentRecyBinding
        }

        if (recentBinding != null) {
            val recentItem = holder.getModel<HomeRecentModel>()
            // The nested recent list's models are replaced wholesale with the model's list on
            // every bind.
            recentBinding.recyRecent.bindingAdapter.models = (recentItem.list)
        }

        val songCurrent = holder.viewBinding
        val songBinding: ItemSongRecyHomeBinding?
        if (songCurrent == null) {
            songBinding = try {
                val resultBinding3 = ItemSongRecyHomeBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemSongRecyHomeBinding
                holder.viewBinding = resultBinding3
                resultBinding3
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            songBinding = songCurrent as? ItemSongRecyHomeBinding
        }

        if (songBinding != null) {
            val songItem = holder.getModel<SongModel>()
            val title = songItem.title
            songBinding.tvTitle.text = title
            songBinding.recySong.bindingAdapter.models = (songItem.list)
        }

        val albumCurrent = holder.viewBinding
        val albumBinding: ItemAlbumRecyBinding?
        if (albumCurrent == null) {
            albumBinding = try {
                val resultBinding4 = ItemAlbumRecyBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemAlbumRecyBinding
                holder.viewBinding = resultBinding4
                resultBinding4
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            albumBinding = albumCurrent as? ItemAlbumRecyBinding
        }

        if (albumBinding != null) {
            val albumItem = holder.getModel<AlbumModel>()
            albumBinding.recyAlbum.bindingAdapter.models = (albumItem.list)
            albumBinding.tvTitle.text = albumItem.title
            // Set to VISIBLE on every bind, so the arrow shows even in a recycled view where it
            // was hidden.
            albumBinding.ivArrow.visibility = android.view.View.VISIBLE

            // albumType is stored as the child RecyclerView's view tag and overwritten on each
            // bind, so a recycled row carries only the current model's type.
            albumBinding.recyAlbum.setTag(albumItem.albumType)
        }

        val bigAlbumCurrent = holder.viewBinding
        val bigAlbumBinding: ItemAlbumRecyBigBinding?
        if (bigAlbumCurrent == null) {
            bigAlbumBinding = try {
                val resultBinding5 = ItemAlbumRecyBigBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemAlbumRecyBigBinding
                holder.viewBinding = resultBinding5
                resultBinding5
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            bigAlbumBinding = bigAlbumCurrent as? ItemAlbumRecyBigBinding
        }

        if (bigAlbumBinding != null) {
            val bigAlbumItem = holder.getModel<BigAlbumModel>()
            val ivBg = bigAlbumBinding.ivBg
            val bgLoader = Coil.imageLoader(ivBg.context)
            val bgRequest = ImageRequest.Builder(ivBg.context)
            bgRequest.data(bigAlbumItem.thumbnail)
            bgRequest.target(ivBg)
            // applyDimension with unit 1 (TypedValue.COMPLEX_UNIT_DIP) turns 10 dp into pixels
            // from the system display metrics, then toInt truncates before going back to Float; at
            // density 2.75, 10 dp gives 27.5 px and the radius is 27f, used for all four corners.
            val cornerRadius = android.util.TypedValue.applyDimension(1, 10f, android.content.res.Resources.getSystem().displayMetrics).toInt().toFloat()
            // Background image gets a 96 dp transformation plus 10 dp rounded corners
            bgRequest.transformations(
                arrayOf<coil.transform.Transformation>(
                    BlurTransformation(android.util.TypedValue.applyDimension(1, 96f, android.content.res.Resources.getSystem().displayMetrics).toInt(), 2),
                    RoundedCornersTransformation(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                ).toList()
            )
            // Coil applies transformations in list order, so the blurred image is what gets its
            // corners rounded.
            bgLoader.enqueue(bgRequest.build())
            // The same thumbnail is loaded a second time, untransformed, into ivImage.
            val ivImage = bigAlbumBinding.ivImage
            val imageLoader = Coil.imageLoader(ivImage.context)
            val imageRequest = ImageRequest.Builder(ivImage.context)
            imageRequest.data(bigAlbumItem.thumbnail)
            imageRequest.target(ivImage)
            imageLoader.enqueue(imageRequest.build())
            bigAlbumBinding.tvTitle.text = bigAlbumItem.title
            // d_tracks is formatted with the nested list's size, so a big album with 12 songs
            // passes 12 as the format argument.
            bigAlbumBinding.tvNum.text = fragment.getString(R.string.d_tracks, bigAlbumItem.list.size)
            bigAlbumBinding.recyBigAlbum.bindingAdapter.models = (bigAlbumItem.list)
        }
    }
}
