package app.ui.discover

import android.view.View
import app.discover.LocalFileManager
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.FragmentAllBinding
import com.obrenia.music.ui.activity.OfflineActivity
import com.pulsemusicplayer.app.R
import download.DownloadManager
import q1.u_2
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup

class OfflineSongsFragment : BaseBindingFragment<FragmentAllBinding>() {
    var selectedSongs = ArrayList<SongEntity>()
    var selectedKeys: List<String> = ArrayList<String>()
    var allSelected = false
    var isEditing = false
    
    /**
     * Built lazily so requireContext is only called once the fragment is attached.
     */
    val selectDialog by lazy {
        DeletePop(requireContext(), DeleteAllLambda(this))
            .apply { setContent(getString(R.string.delete_offline_content)) }
    }

    val songsLiveData = u_2<List<SongEntity>>()

    fun setEditMode(mode: Boolean) {
        val list = binding.recyclerView.models
        // Does nothing on an empty list or an unchanged mode, so edit mode can't be entered with
        // nothing to select.
        if (list.isNullOrEmpty() || isEditing == mode) return
        isEditing = mode
        
        binding.editLayout.visibility = if (isEditing) View.VISIBLE else View.GONE
        binding.deleteLayout.visibility = if (isEditing) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the default layout's space reserved while editing.
        binding.defaultLayout.visibility = if (isEditing) View.INVISIBLE else View.VISIBLE
        
        if (isEditing) {
            (requireActivity() as? OfflineActivity)?.editMode?.k(true)
        } else {
            (requireActivity() as? OfflineActivity)?.editMode?.k(false)
            // Leaving edit mode clears each item's flag as well as selectedSongs, so re-entering
            // starts with nothing selected.
            binding.recyclerView.mutable.filterIsInstance<SongEntity>().forEach { it.selected = false }
            selectedSongs.clear()
            binding.tvSelectNum.text = s(0)
            // 退出编辑模式时重置全选状态
            binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                ResourceHelper.DrawableResolver.getDrawable(requireContext(), R.drawable.edit_select), null, null, null)
            allSelected = false
        }
        // 刷新列表 UI（显示/隐藏勾选框）
        binding.recyclerView.bindingAdapter.notifyDataSetChanged()
    }

    fun refreshSelection() {
        selectedSongs.clear()
        // Rebuilds the selection from the items' flags each time instead of tracking individual
        // toggles.
        val items = binding.recyclerView.bindingAdapter.h().filterIsInstance<SongEntity>()
        selectedSongs.addAll(items.filter { it.selected })
        binding.tvSelectNum.text = s(selectedSongs.size)
    }

    override fun initView() {
        val query = MusicDatabase.songDao().getSongs("offline")
        query?.e(this, OfflineQueryObserver(this))
        songsLiveData.e(this, OfflineSongsObserver(this))

        // 初始化 RecyclerView
        binding.recyclerView.apply {
            // With no item animator, the full refresh on mode change redraws rows without change
            // animations.
            itemAnimator = null
            setHasFixedSize(true)
        }

        binding.recyclerView.linear()
        binding.recyclerView.setup(SongListSetup2(this))
        binding.state.f = EmptyViewBinder(this)

        binding.tvShuffle.setOnClickListener(ShuffleClickListener(binding.tvShuffle, this))
        // 编辑按钮
        binding.tvEdit.setOnClickListener(EditClickListener(binding.tvEdit, this))
        // 全选逻辑
        binding.tvSelectAll.setOnClickListener(SelectAllClickListener(binding.tvSelectAll, this))
        // 取消编辑
        binding.tvCancel.setOnClickListener(CancelClickListener(binding.tvCancel, this))
        // 删除按钮
        binding.deleteView.setOnClickListener(DeleteClickListener(binding.deleteView, this))
        // 监听编辑模式变化
        (requireActivity() as? OfflineActivity)?.editMode?.e(this, EditModeObserver(this))
        // Both downloaded and local song sources feed songsLiveData, whose observer was registered
        // above.
        songsLiveData.l(DownloadManager.downloadedSongs, DownloadedSongsObserver(this))
        songsLiveData.l(LocalFileManager.songs, LocalSongsObserver(this))
    }

    /**
     * Everything loads in initView; nothing is deferred here.
     */
    override fun lazyLoad() {}

    companion object { const val NO_MODE = 0 }
}
