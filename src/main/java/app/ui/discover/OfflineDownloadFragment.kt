/*
 * Lists offline songs, downloads the ones not yet offline, and supports an edit mode where songs
 * are selected and then deleted through a confirmation popup. LiveData from the song DAO and from
 * DownloadManager reach the list through CallbackObserver wrappers. Edit mode is held in
 * isEditMode and copied into OfflineActivity's editMode LiveData when that activity is the host.
 * Each SongEntity keeps its own selected flag, and collectSelectedSongs copies the flagged songs
 * into selectedSongs; it must run after any flag change so the count text and the delete check
 * stay current.
 */
package app.ui.discover

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.FragmentDownloadListBinding
import com.obrenia.music.ui.activity.OfflineActivity
import com.pulsemusicplayer.app.R
import app.popup.DeletePop
import download.DownloadManager

class OfflineDownloadFragment : BaseBindingFragment<FragmentDownloadListBinding>() {

    /**
     * Pins the setter's JVM name to setIsEditMode.
     */
    @set:JvmName("setIsEditMode")
    var isEditMode = false
    private var allSelected = false
    /** The name the select-all listener reads. */
    var isAllSelected by this::allSelected
    /**
     * A snapshot of the selected songs that only collectSelectedSongs rebuilds; the delete button
     * checks whether it is empty.
     */
    var selectedSongs: ArrayList<SongEntity> = ArrayList()
    var selectedKeys:List<String> = ArrayList()

    override fun initView() {
        MusicDatabase.getSongDao().observeById("offline").observe(this, CallbackObserver(NewSongFilter(this)))
        DownloadManager.downloadedSongs.observe(this, CallbackObserver(DownloadListUpdater(this)))

        binding.recyclerView.run {
            itemAnimator = null
            setHasFixedSize(true)
            linear()
            setup(SongSetupLambda(this@OfflineDownloadFragment))
        }

        binding.state.onEmpty {
            findViewById<TextView>(R.id.tvTitle)?.setText(R.string.offline_music_empty)
            EmptyViewSetup(this@OfflineDownloadFragment)(this, it)
        }

        // Starts a download for each listed song whose offline flag is false; with none, it shows
        // a message and returns before the downloading toast.
        binding.tvShuffle.click{
            DownloadManager.let {
                val list = arrayListOf<SongEntity>()
                val items = binding.recyclerView.mutable.filterIsInstance<SongEntity>().filter {
                    !it.offline
                }
                list.addAll(items)
                if (list.size == 0){
                    toast(getString(R.string.no_song_to_download))
                    return@click
                }
                list.forEach { song->
                    it.startDownload(song, false, false)
                }
            }
            toast(R.string.downloading, Toast.LENGTH_SHORT)
        }

        binding.tvEdit.click {
            setEditMode(true)
        }

        // If any listed song is unselected, all are selected; otherwise all are cleared. Example:
        // with 3 songs and 1 selected, 1 != 3, so all 3 become selected, and the next click clears
        // them. An empty list gives 0 == 0, so allSelected becomes false.
        binding.tvSelectAll.click {
            binding.recyclerView.mutable.filterIsInstance<SongEntity>().apply {
                val selectedList = filter { it.selected }
                allSelected = selectedList.size != this.size
                forEach { it.selected = allSelected }
                collectSelectedSongs()
                binding.recyclerView.bindingAdapter.notifyDataSetChanged()
                if (allSelected){
                    binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.edit_selected),
                        null,
                        null,
                        null
                    )
                } else {
                    binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.edit_select),
                        null,
                        null,
                        null
                    )
                }
            }
        }

        binding.tvCancel.click {
            setEditMode(false)
        }

        binding.deleteView.singleClick {
            // selectedSongs is checked here, not the per-song flags, so it must be up to date.
            if (selectedSongs.isEmpty()){
                toast(R.string.no_song_selected)
                return@singleClick
            }
            deleteDialog.show()
        }

        (activity as? OfflineActivity)?.editMode?.observe(this, CallbackObserver(BackupStateUpdater(this)))
    }

    /**
     * set the edit modes view states
     * @param editMode the current edit mode Value
     */
    fun setEditMode(editMode: Boolean) {
        // With a null or empty model list nothing happens in either direction, so edit mode is
        // neither entered nor left.
        val songs = binding.recyclerView.models
        if (songs.isNullOrEmpty()) return
        // Calls that pass the current value leave the views and the selection as they are.
        if (isEditMode != editMode) {
            isEditMode = editMode
            binding.editLayout.visibility = if (isEditMode) View.VISIBLE else View.GONE
            binding.deleteLayout.visibility = if (isEditMode) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the default layout's space reserved.
            binding.defaultLayout.visibility = if (isEditMode) View.INVISIBLE else View.VISIBLE
            if (isEditMode) {
                (activity as? OfflineActivity)?.editMode?.value = true
            } else {
                (activity as? OfflineActivity)?.editMode?.value = false
                // Leaving edit mode clears every flag, selectedSongs, the count text, the
                // select-all icon and allSelected, so the next session starts with nothing
                // selected.
                binding.recyclerView.mutable.filterIsInstance<SongEntity>().run {
                    forEach { it.selected = false }
                    selectedSongs.clear()
                    binding.tvSelectNum.text = formatSelectedCount(0)
                    binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.edit_select),
                        null,
                        null,
                        null
                    )
                    allSelected = false
                }
            }
            binding.recyclerView.bindingAdapter.notifyDataSetChanged()
        }
    }

    override fun lazyLoad() {}

    /**
     * a function to collect the selected items
     */
    fun collectSelectedSongs() {
        // Rebuilds the list from the adapter's current items each time, so it stays correct after
        // select-all changes every flag at once.
        selectedSongs.clear()
        selectedSongs.addAll(binding.recyclerView.bindingAdapter.mutable.filterIsInstance<SongEntity>().filter {
                it.selected
            })
        binding.tvSelectNum.text = formatSelectedCount(selectedSongs.size)
    }

    /**
     * Built on first use and reused after that; requireContext means that first use must happen
     * while the fragment is attached.
     */
    val deleteDialog by lazy {
        DeletePop(requireContext(), DeleteCacheLauncher(this)).apply {
            setContent(getString(R.string.delete_offline_content))
        }
    }

    companion object{
        const val MODE_DEFAULT = 0

        /** The static form the offline tab's listeners call. */
        @JvmStatic
        fun setEditMode(fragment: OfflineDownloadFragment, editMode: Boolean) = fragment.setEditMode(editMode)

        @JvmStatic
        fun updateSelection(fragment: OfflineDownloadFragment) = fragment.collectSelectedSongs()
    }

    /**
     * Turns a plain function into a LiveData Observer; equals and hashCode follow the wrapped
     * callback, so two wrappers around the same callback are equal.
     */
    class CallbackObserver<T>(private val callback: (T) -> Unit): Observer<T> {
        override fun onChanged(value: T) {
            callback(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is CallbackObserver<*> && callback == other.callback
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }
}
