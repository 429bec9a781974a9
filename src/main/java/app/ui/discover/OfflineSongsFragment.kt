/*
 * Shows offline songs with a multi-select edit mode. A database query, downloaded songs and local
 * files feed songsLiveData, whose observer fills the list. Edit mode switches layouts, syncs the
 * activity's editMode flag and resets the selection on exit. Selection is kept as flags on each
 * SongEntity, and refreshSelection rebuilds selectedSongs from them.
 */
package app.ui.discover

import android.view.View
import app.discover.LocalFileManager
import app.popup.DeletePop
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.FragmentAllBinding
import com.obrenia.music.ui.activity.OfflineActivity
import com.pulsemusicplayer.app.R
import download.DownloadManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup

class OfflineSongsFragment : BaseBindingFragment<FragmentAllBinding>() {
    /**
     * Rebuilt from the items' selected flags by refreshSelection, and emptied when edit mode ends.
     */
    var selectedSongs = ArrayList<SongEntity>()
    var selectedKeys: List<String> = ArrayList<String>()
    var allSelected = false
    var isEditing = false
    
    /**
     * Built on first access, so it needs an attached context; its delete callback holds this
     * fragment.
     */
    val selectDialog by lazy {
        DeletePop(requireContext(), DeleteAllLambda(this))
            .apply { setContent(getString(R.string.delete_offline_content)) }
    }

    val songsLiveData = MediatorLiveData<List<SongEntity>>()

    fun setEditMode(mode: Boolean) {
        val list = binding.recyclerView.models
        // Nothing happens with an empty list or an unchanged mode, so edit mode cannot start
        // before songs load, and repeated calls do nothing.
        if (list.isNullOrEmpty() || isEditing == mode) return
        isEditing = mode
        
        binding.editLayout.visibility = if (isEditing) View.VISIBLE else View.GONE
        binding.deleteLayout.visibility = if (isEditing) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the default bar's space while editing.
        binding.defaultLayout.visibility = if (isEditing) View.INVISIBLE else View.VISIBLE
        
        if (isEditing) {
            (requireActivity() as? OfflineActivity)?.editMode?.value = true
        } else {
            (requireActivity() as? OfflineActivity)?.editMode?.value = false
            // Clearing each item's flag first stops the next refreshSelection from restoring old
            // picks.
            binding.recyclerView.mutable.filterIsInstance<SongEntity>().forEach { it.selected = false }
            selectedSongs.clear()
            binding.tvSelectNum.text = formatSelectedCount(0)
            // 退出编辑模式时重置全选状态
            binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.edit_select), null, null, null)
            allSelected = false
        }
        // 刷新列表 UI（显示/隐藏勾选框）
        binding.recyclerView.bindingAdapter.notifyDataSetChanged()
    }

    /**
     * Recomputes from scratch: with three of ten items checked, selectedSongs holds those three
     * and the label shows the formatted count 3.
     */
    fun refreshSelection() {
        selectedSongs.clear()
        val items = binding.recyclerView.mutable.filterIsInstance<SongEntity>()
        selectedSongs.addAll(items.filter { it.selected })
        binding.tvSelectNum.text = formatSelectedCount(selectedSongs.size)
    }

    override fun initView() {
        val query = MusicDatabase.getSongDao().observeById("offline")
        query.observe(this) { NewSongsFilter(this)(it) }
        songsLiveData.observe(this, OfflineListObserver(this))

        // 初始化 RecyclerView
        binding.recyclerView.apply {
            // No item animator is used, and the RecyclerView's own size is treated as independent
            // of its content.
            itemAnimator = null
            setHasFixedSize(true)
        }

        binding.recyclerView.linear()
        binding.recyclerView.setup(SongListSetup2(this))
        binding.state.onEmpty(EmptyViewBinder(this))

        binding.tvShuffle.setOnClickListener(AllListClickListener(binding.tvShuffle, this))
        // 编辑按钮
        binding.tvEdit.setOnClickListener(ToggleClickListener(binding.tvEdit, this))
        // 全选逻辑
        binding.tvSelectAll.setOnClickListener(SelectAllClickListener(binding.tvSelectAll, this))
        // 取消编辑
        binding.tvCancel.setOnClickListener(ExitEditClickListener(binding.tvCancel, this))
        // 删除按钮
        binding.deleteView.setOnClickListener(PlayAllClickListener(binding.deleteView, this))
        // 监听编辑模式变化
        (requireActivity() as? OfflineActivity)?.editMode?.observe(this, LoadingStateCallback(this))
        songsLiveData.addSource(DownloadManager.downloadedSongs) { SongListMerger(this)(it) }
        // A local-file change recombines with the latest downloaded list, or with an empty list if
        // none has arrived yet.
        songsLiveData.addSource(LocalFileManager.songs) { SongListMerger(this)(DownloadManager.downloadedSongs.value ?: emptyList()) }
    }

    override fun lazyLoad() {}

    companion object {
        const val NO_MODE = 0

        /**
         * Static forwarders let Java callers reach the instance methods through the class.
         */
        @JvmStatic
        fun setEditMode(fragment: OfflineSongsFragment, mode: Boolean) = fragment.setEditMode(mode)

        @JvmStatic
        fun refreshSelection(fragment: OfflineSongsFragment) = fragment.refreshSelection()
    }
}
