/*
 * Configures the home feed rows of DiscoverFragment, where each row type has its own view binding
 * class. The holder caches one binding in viewBinding; when none is cached, the class's static
 * bind(View) is called on itemView by reflection and the result is stored. The five blocks then
 * act as a type dispatch, because a cached binding of another class fails the as? cast and that
 * block is skipped. Matching rows get chart buttons, a recent list fed by the fragment's
 * discoverItems, a paged song grid, an album list or a big album preview list.
 */
package app.ui.discover

import android.view.View
import ads.isCloseSwitchOn
import app.media.ext.setSongClickListeners
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemAlbumRecyBigBinding
import com.obrenia.music.databinding.ItemAlbumRecyBinding
import com.obrenia.music.databinding.ItemChartHomeBinding
import com.obrenia.music.databinding.ItemHomeRecentRecyBinding
import com.obrenia.music.databinding.ItemSongRecyHomeBinding
import kotlin.jvm.internal.Lambda
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import com.drake.brv.utils.divider
import app.recycler.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

internal class HomeBinder(private val fragment: DiscoverFragment) : Lambda<Unit>(2), Function2<com.drake.brv.BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        val current1 = holder.viewBinding
        val chartBinding: ItemChartHomeBinding?
        if (current1 == null) {
            // If bind throws inside the reflective call, the InvocationTargetException yields null
            // and nothing is cached. The next block then makes its own attempt on the same
            // itemView.
            chartBinding = try {
                val bound = ItemChartHomeBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemChartHomeBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            chartBinding = current1 as? ItemChartHomeBinding
        }
        if (chartBinding != null) {
            val ivArtist = chartBinding.ivArtist
            ivArtist.setOnClickListener(ArtistChartClickListener(ivArtist, this.fragment))
            val ivCharts = chartBinding.ivCharts
            ivCharts.setOnClickListener(SongChartClickListener(ivCharts, this.fragment))
        }

        val current2 = holder.viewBinding
        val recentBinding: ItemHomeRecentRecyBinding?
        if (current2 == null) {
            recentBinding = try {
                val bound = ItemHomeRecentRecyBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemHomeRecentRecyBinding
                holder.viewBinding = bound
                bound
            } catch (e2: InvocationTargetException) {
                null
            }
        } else {
            recentBinding = current2 as? ItemHomeRecentRecyBinding
        }
        if (recentBinding != null) {
            // Item animations are turned off for the recent list before its adapter is set up.
            recentBinding.recyRecent.itemAnimator = null
            val recyRecent = recentBinding.recyRecent
            recyRecent.linear()
            recyRecent.setup(HomeRecentSetup(this.fragment))
            // Each bind registers a new RecentListUpdater with the fragment as lifecycle owner,
            // and the observer is removed once the fragment is destroyed.
            this.fragment.discoverItems.observe(this.fragment, RecentListUpdater(recentBinding))
        }

        val current3 = holder.viewBinding
        val songBinding: ItemSongRecyHomeBinding?
        if (current3 == null) {
            songBinding = try {
                val bound = ItemSongRecyHomeBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemSongRecyHomeBinding
                holder.viewBinding = bound
                bound
            } catch (e3: InvocationTargetException) {
                null
            }
        } else {
            songBinding = current3 as? ItemSongRecyHomeBinding
        }
        if (songBinding != null) {
            val downloadGroup = songBinding.downloadGroup
            // 4 is View.INVISIBLE and 0 is View.VISIBLE. The download group keeps its space but is
            // hidden unless the dareward close switch is on.
            downloadGroup.visibility = if (!AdPlace.dareward.isCloseSwitchOn()) 4 else 0
            songBinding.recySong.setHasFixedSize(true)
            val recySong = songBinding.recySong
            // The grid has a span count of 4 on a horizontal list, and the PagerSnapHelper
            // attached below makes scrolling settle on one item at a time.
            recySong.grid(4, androidx.recyclerview.widget.RecyclerView.HORIZONTAL)
            recySong.setup(HomeListSetup)
            androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(songBinding.recySong)
        }

        val current4 = holder.viewBinding
        val albumBinding: ItemAlbumRecyBinding?
        if (current4 == null) {
            albumBinding = try {
                val bound = ItemAlbumRecyBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemAlbumRecyBinding
                holder.viewBinding = bound
                bound
            } catch (e4: InvocationTargetException) {
                null
            }
        } else {
            albumBinding = current4 as? ItemAlbumRecyBinding
        }
        if (albumBinding != null) {
            albumBinding.recyAlbum.setHasFixedSize(true)
            val recyAlbum = albumBinding.recyAlbum
            recyAlbum.linear()
            recyAlbum.divider(DividerSetup2)
            recyAlbum.setup(AlbumRecyclerSetup(albumBinding, this.fragment))
        }

        val current5 = holder.viewBinding
        val bigAlbumBinding: ItemAlbumRecyBigBinding?
        if (current5 == null) {
            bigAlbumBinding = try {
                val bound = ItemAlbumRecyBigBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemAlbumRecyBigBinding
                holder.viewBinding = bound
                bound
            } catch (e5: InvocationTargetException) {
                null
            }
        } else {
            bigAlbumBinding = current5 as? ItemAlbumRecyBigBinding
        }
        if (bigAlbumBinding != null) {
            val ivDownloadAll = bigAlbumBinding.ivDownloadAll
            var visibility: Int
            // Here the hidden case uses 8 (View.GONE), so the download-all button takes no space
            // when the switch is off; 0 shows it.
            if (!AdPlace.dareward.isCloseSwitchOn()) {
                visibility = 8
            } else {
                visibility = 0
            }
            ivDownloadAll.setVisibility(visibility)
            val recyBigAlbum = bigAlbumBinding.recyBigAlbum
            recyBigAlbum.setHasFixedSize(true)
            // A new PreviewAdapter with stable ids is built on every bind of this row and replaces
            // the list's adapter.
            val previewAdapter = DiscoverFragment.PreviewAdapter()
            previewAdapter.setHasStableIds(true)
            // 按类型注册 SongEntity 条目的布局
            if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
                previewAdapter.interfacePool.put(SongEntity::class, SongItemLayoutFunction())
            } else {
                previewAdapter.typePool.put(SongEntity::class, SongItemBinder3())
            }
            previewAdapter.onBind(SongItemBinder)
            // Song-row click handling is attached to the adapter before the adapter is set on the
            // list.
            previewAdapter.setSongClickListeners()
            recyBigAlbum.setAdapter(previewAdapter)
        }
    }
}
