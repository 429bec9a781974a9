/*
 * Wires the nested lists of one artist detail row according to which section layout its item view
 * binds to: songs, albums, artists or about. The helper below caches the first binding that
 * succeeds on the holder. Later lookups of a different type then fail their cast, so only one
 * branch of invoke does any work. Each list gets a linear layout and a setup object built from the
 * activity. Each arrow icon gets a listener that holds the arrow, the holder and the activity.
 */
package app.ui.callbacks

import android.view.View
import androidx.viewbinding.ViewBinding
import com.obrenia.music.databinding.ItemAboutBinding
import com.obrenia.music.databinding.ItemAlbumRecyBinding
import com.obrenia.music.databinding.ItemArtistRecyBinding
import com.obrenia.music.databinding.ItemSongRecyBinding
import com.obrenia.music.ui.activity.ArtistDetailActivity
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Lambda
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import app.recycler.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

// Returns the holder's cached binding if it has the wanted type; otherwise binds the item view
// once through the generated static bind(View) and caches the result on the holder.
private inline fun <reified T : ViewBinding> BindingAdapter.BindingViewHolder.bindingOrNull(): T? {
    val cached = viewBinding
    if (cached != null) {
        return cached as? T
    }
    return try {
        // A generated bind throws when a required view id is absent from the item view. Reflection
        // wraps that in InvocationTargetException, which becomes null here, so nothing is cached
        // and the next binding type can still be tried.
        val bound = T::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as? T
        viewBinding = bound
        bound
    } catch (e: InvocationTargetException) {
        null
    }
}

class ArtistDetailPageBinder(
    private val activity: ArtistDetailActivity
) : Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    /**
     * The Int argument is not read, so the wiring depends only on the holder's layout.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, p1: Int) {
        // The order of the checks matters. If two layouts could both bind, the type tested first
        // here is the one cached and used.
        holder.bindingOrNull<ItemSongRecyBinding>()?.let { binding ->
            binding.recySong.run {
                // Song lists are the only ones marked fixed-size, and they get no divider.
                setHasFixedSize(true)
                this.linear()
                this.setup(ArtistSongListSetup(activity))
            }
            binding.ivArrow.run {
                setOnClickListener(ArtistPlaylistClickListener(this, holder, activity))
            }
        }
        holder.bindingOrNull<ItemAlbumRecyBinding>()?.let { binding ->
            binding.recyAlbum.run {
                this.linear()
                this.divider(dividerConfigurator)
                this.setup(ArtistDetailRecyclerSetup(activity))
            }
            binding.ivArrow.run {
                setOnClickListener(AlbumItemClickListener(this, holder, activity))
            }
        }
        // The artist section gets no arrow listener, unlike the song and album sections.
        holder.bindingOrNull<ItemArtistRecyBinding>()?.let { binding ->
            binding.recyArtist.run {
                this.linear()
                this.divider(DividerConfigurator3)
                this.setup(ArtistSetupConfigurator(activity))
            }
        }
        holder.bindingOrNull<ItemAboutBinding>()?.let { binding ->
            // The text view expands and folds itself; the decompiled listener (CallbackAdapter2 mode 8) had no body.
            binding.tvAbout.setExpandOrContractClickListener { }
        }
    }
}
