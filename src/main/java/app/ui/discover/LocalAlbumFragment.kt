/*
 * Shows local albums in a two-column grid. initView sets up the grid, divider, view-holder
 * creation, binding and album clicks, and registers LocalAlbumModel with AlbumCardLayout. lazyLoad
 * then watches LocalFileManager: the albums list moves the state layout to content or empty, and
 * the scanning flag moves it to loading.
 */
package app.ui.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.discover.LocalFileManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.obrenia.music.data.bean.LocalAlbumModel
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.FragmentLocalAlbumBinding
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class LocalAlbumFragment : BaseBindingFragment<FragmentLocalAlbumBinding>() {

    override fun initView() {
        // Two-column album grid.
        binding.recyclerView.grid(2)

        binding.recyclerView.divider(DividerSetup)

        binding.recyclerView.setup {
            // AlbumItemWidthBinder runs once for each view holder when it is created, not on every
            // bind.
            this.onCreate(AlbumItemWidthBinder)
            // interface models are registered separately from concrete model classes
            if (Modifier.isInterface(LocalAlbumModel::class.java.modifiers)) {
                this.interfacePool[typeOf<LocalAlbumModel>()] = AlbumCardLayout()
            } else {
                this.typePool[typeOf<LocalAlbumModel>()] = AlbumCardLayout()
            }

            this.onBind(AlbumItemBinder2.INSTANCE)

            // Only clicks on the item_album_layout view reach SongAlbumClickHandler, which gets
            // this fragment.
            this.onClick(R.id.item_album_layout, SongAlbumClickHandler(this@LocalAlbumFragment))
        }
    }

    override fun lazyLoad() {
        val songsData: MutableLiveData<List<SongEntity>> = LocalFileManager.songs
        val albumsData = LocalFileManager.albums

        // A non-empty list shows content and replaces the adapter's models. An empty list only
        // shows the empty state, so the old models stay in the adapter behind it.
        albumsData.observe(this@LocalAlbumFragment, LiveDataObserver<List<LocalAlbumModel>> { albums: List<LocalAlbumModel> ->
            if (albums.isNotEmpty()) {
                binding.stateLayout.showContent()
                binding.recyclerView.bindingAdapter.models = albums
            } else {
                binding.stateLayout.showEmpty()
            }
        })

            // Only true changes the view. False does nothing, so loading stays visible until the
            // albums observer shows content or empty.
            LocalFileManager.scanning.observe(this@LocalAlbumFragment, LiveDataObserver<Boolean> {scanning: Boolean ->
                if (scanning) {
                    binding.stateLayout.showLoading()
                }
            })
        }


    /**
     * Turns a plain function into a LiveData Observer for the album and scanning observers.
     */
    private class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function.invoke(value)
        }
    }
}
