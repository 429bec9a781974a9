/*
 * Shows the locally scanned songs, with an edit mode for selecting and deleting them. Songs and
 * scanning state come from LocalFileManager observers, clicks go to separate listener classes, and
 * edit mode is mirrored into the OfflineActivity's editMode value. Selection is held twice: as the
 * selected flag on each song model and as the selectedSongs list, which refreshSelectedSongs
 * rebuilds from the flags.
 */
package app.ui.discover

import android.view.View
import androidx.lifecycle.Observer
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.FragmentLocalListBinding
import com.obrenia.music.ui.activity.OfflineActivity
import com.pulsemusicplayer.app.R
import app.popup.DeletePop
import app.discover.LocalFileManager
import app.permission.PermissionRequest
import androidx.core.content.ContextCompat
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup

class LocalListFragment : BaseBindingFragment<FragmentLocalListBinding>() {
    /**
     * applyEditMode compares against this value to skip calls that don't change the mode.
     */
    var isEditMode = false
    var isAllSelected = false
    /**
     * Holds the models whose selected flag is set. refreshSelectedSongs rebuilds it, and leaving
     * edit mode empties it.
     */
    var selectedSongs = mutableListOf<SongEntity>()

    /**
     * Built on first use, after the fragment is attached, because it needs requireContext.
     * Confirming the dialog runs ClearCacheAction for this fragment.
     */
    val deleteDialog: DeletePop by lazy {
        DeletePop(requireContext(), ClearCacheAction(this@LocalListFragment)::invoke)
            .apply { setContent(getString(R.string.delete_offline_content)) }
    }

    override fun initView() {
        // Two observers are registered on the same songs LiveData, here and below, so each update
        // reaches both handlers.
        LocalFileManager.songs.observe(this, CallbackObserver(LocalSongsObserver(this)))
        binding.recyclerView.apply {
            itemAnimator = null
            setHasFixedSize(true)
            this.linear()
            this.setup(OfflineListSetup(this@LocalListFragment))
        }

        binding.apply {
            tvShuffle.setOnClickListener(PlayAllClickListener2(tvShuffle, this@LocalListFragment))
            tvEdit.setOnClickListener(CreatePlaylistClickListener(tvEdit, this@LocalListFragment))
            tvSelectAll.setOnClickListener(DebouncedSelectAllClick(tvSelectAll, this@LocalListFragment))
            tvCancel.setOnClickListener(ShapeTextClickListener(tvCancel, this@LocalListFragment))
            deleteView.setOnClickListener(ShapeViewClickListener(deleteView, this@LocalListFragment))
        }

        (requireActivity() as? OfflineActivity)?.editMode?.observe(
            this,
            CallbackObserver(FavoriteToggleCallback(this@LocalListFragment))
        )

        // Show the permission prompt only while audio access is missing.
        binding.noPermissionLayout.visibility =
            if (PermissionRequest.isGranted(requireContext(), "android.permission.READ_MEDIA_AUDIO")) View.GONE else View.VISIBLE

        LocalFileManager.songs.observe(this, CallbackObserver(LocalListResultHandler(this)))
        LocalFileManager.scanning.observe(this, CallbackObserver(LocalListLoadingHandler(this)))
        binding.tvRequest.setOnClickListener(PermissionClickListener(binding.tvRequest, this@LocalListFragment))
    }

    override fun lazyLoad() {}

    fun applyEditMode(enabled: Boolean) = applyEditMode(this, enabled)

    fun refreshSelectedSongs() = refreshSelectedSongs(this)

    companion object {
        const val INITIAL_COUNT = 0

        fun applyEditMode(
            fragment: LocalListFragment,
            enabled: Boolean,
        ) {
            // Does nothing when the list has no models or the mode already matches. For example,
            // applyEditMode(true) on an empty list leaves the edit layout hidden.
            val adapterItemsEmpty = fragment.binding.recyclerView.models.isNullOrEmpty()
            if (adapterItemsEmpty || fragment.isEditMode == enabled) {
                return
            }
            fragment.isEditMode = enabled
            fragment.binding.editLayout.visibility = if (fragment.isEditMode) View.VISIBLE else View.GONE
            fragment.binding.deleteLayout.visibility =
                if (fragment.isEditMode) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the default layout's space while the edit controls
            // show.
            fragment.binding.defaultLayout.visibility =
                if (fragment.isEditMode) View.INVISIBLE else View.VISIBLE

            if (fragment.isEditMode) {
                (fragment.requireActivity() as? OfflineActivity)?.editMode?.value = true
            } else {
                (fragment.requireActivity() as? OfflineActivity)?.editMode?.value = false
                // Leaving edit mode clears both selection records and resets the counter to
                // INITIAL_COUNT and the select-all icon, so the next edit session starts empty.
                fragment.binding.recyclerView.mutable
                    .filterIsInstance<SongEntity>()
                    .forEach { it.selected = false }
                fragment.selectedSongs.clear()
                fragment.binding.tvSelectNum.text = fragment.formatSelectedCount(INITIAL_COUNT)
                fragment.binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.edit_select),
                    null,
                    null,
                    null
                )
                fragment.isAllSelected = false
            }
            // Rebinds every row because the mode, and possibly every selected flag, has changed.
            fragment.binding.recyclerView.bindingAdapter.notifyDataSetChanged()
        }

        // Rebuilds selectedSongs from the adapter's selected flags. Non-song models are skipped
        // and null models count as none, so 5 songs with 2 flagged show a count of 2.
        fun refreshSelectedSongs(fragment: LocalListFragment) {
            fragment.selectedSongs.clear()
            val rv = fragment.binding.recyclerView
            val adapter = rv.bindingAdapter
            val items = adapter.models.orEmpty()
            
            val songEntities = items.filterIsInstance<SongEntity>()
            val selectedSongs = songEntities.filter { it.selected }
            
            fragment.selectedSongs.addAll(selectedSongs)
            fragment.binding.tvSelectNum.text = fragment.formatSelectedCount(fragment.selectedSongs.size)
        }
    }

    /**
     * Adapts a plain lambda to LiveData's Observer interface.
     */
    class CallbackObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            callback(value)
        }
    }
}
