/*
 * Shows the user's liked songs in a list and lets them enter an edit mode to select songs for
 * deletion. setupViews wires the header buttons and the delete bar, observes the song and like
 * tables, and sets up the list. setEditMode switches the layouts and, on leaving edit mode, clears
 * every selection. collectSelected rebuilds selectedSongs from the items flagged as selected. Back
 * presses leave edit mode before closing the screen. The fields editMode, allSelected and
 * selectedSongs hold the edit state that these methods keep in step.
 */
package com.obrenia.music.ui.activity

import android.view.View
import app.popup.DeletePop
import app.ui.callbacks.BackClickListener3
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.LikedEmptyViewLambda
import app.ui.callbacks.LikedListActionClick
import app.ui.callbacks.LikedListBackClick
import app.ui.callbacks.LikedListDebouncedClick
import app.ui.callbacks.LikedListPlayClick
import app.ui.callbacks.LikedListRecyclerSetup
import app.ui.callbacks.LikedListUpdater
import app.ui.callbacks.LikedSelectAllClickListener
import app.ui.callbacks.NewSongsMediaIdsUpdater
import app.ui.callbacks.SearchOpenClickListener
import ads.tryShowAd
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.ActivityLikedListBinding
import com.pulsemusicplayer.app.R
import observable.ValueObserver
import androidx.core.content.ContextCompat
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup

class LikedListActivity : BaseBindingActivity<ActivityLikedListBinding>() {
    
    // 是否开启了编辑
    @JvmField
    var editMode: Boolean = false
    
    // 是否选中全部
    var allSelected: Boolean = false
    
    /**
     * Rebuilt from the list items by collectSelected and emptied when edit mode is turned off, so
     * it only reflects the flags at the time of the last collection.
     */
    var selectedSongs: ArrayList<SongEntity> = arrayListOf()
    var tags: List<String> = arrayListOf()
    
    /**
     * Built on first access only, so setNum receives the selection size at that moment; later
     * changes to selectedSongs do not reach it through this block.
     */
    val adapter by lazy {
        DeletePop(this, LikedListLoader(this)).apply {
            setNum(selectedSongs.size)
        }
    }
    
    
    override fun setupViews() {
        // callback held by the state layout
        binding.state.onEmpty(LikedEmptyViewLambda(this))
        
        binding.ivBack.let { it.setOnClickListener(BackClickListener3(it, this)) }
        binding.ivSearch.let { it.setOnClickListener(SearchOpenClickListener(it, this)) }
        
        binding.tvShuffle.let { it.setOnClickListener(LikedListDebouncedClick(it, this)) }
        binding.tvEdit.let { it.setOnClickListener(LikedListBackClick(it, this)) }
        binding.tvSelectAll.let { it.setOnClickListener(LikedSelectAllClickListener(it, this)) }
        binding.tvCancel.let { it.setOnClickListener(LikedListActionClick(it, this)) }
        
        binding.deleteView.let { it.setOnClickListener(LikedListPlayClick(it, this)) }
        
        // Both observers are tied to this activity's lifecycle and stop delivering when it is
        // destroyed.
        MusicDatabase.getSongDao().observeById("my_like").observe(this, ValueObserver(NewSongsMediaIdsUpdater(this)))
        // Null values from the like table are dropped before reaching LikedListUpdater.
        MusicDatabase.getLikeDao().observeAll().observe(this, ValueObserver { it?.let(LikedListUpdater(this)) })
        
        // With no item animator, the full redraw that setEditMode triggers updates the rows
        // without per-item animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(true)
        
        binding.recyclerView.linear()
        binding.recyclerView.setup(LikedListRecyclerSetup(this))
        
        tryShowAd(this, AdPlace.oneint, AdScene.sukicp)
    }
    
    fun setEditMode(boolean: Boolean) {
        // An empty or unset list blocks the switch in both directions, so editMode keeps its old
        // value and no layout changes.
        if (binding.recyclerView.models.isNullOrEmpty()) return
        editMode = boolean
        
        binding.editLayout.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.deleteLayout.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.defaultLayout.visibility = if (!editMode) View.VISIBLE else View.GONE
        
        // Entering edit mode hides the player bar so the delete layout takes its place.
        if (editMode) {
            binding.playerView.visibility = View.GONE
        } else {
            binding.playerView.visibility = View.VISIBLE
            
            // Only SongEntity models are touched; any other model type in the list is skipped by
            // filterIsInstance.
            binding.recyclerView.mutable.filterIsInstance<SongEntity>().forEach { item ->
                item.selected = false
            }
            selectedSongs.clear()
            // The count label and the select-all icon are reset together, so the next edit session
            // starts from zero selected.
            binding.tvSelectNum.text = getString(R.string.d_songs, 0)
            
            binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.edit_select),
                null,
                null,
                null,
            )
            allSelected = false
        }
        
        // Runs in both branches so every row rebinds with the new editMode and selection flags.
        binding.recyclerView.bindingAdapter.notifyDataSetChanged()
    }
    
    fun collectSelected() {
        selectedSongs.clear()
        
        // Keeps list order; for example, five songs with the second and fourth flagged leave two
        // entries, and the label is formatted with 2.
        selectedSongs.addAll(binding.recyclerView.bindingAdapter.mutable.filterIsInstance<SongEntity>().filter {
            it.selected
        })
        
        binding.tvSelectNum.text = getString(R.string.d_songs, selectedSongs.size)
    }
    
    /**
     * While editing, back only leaves edit mode, and a second back press closes the screen.
     */
    override fun onBackPressed() {
        if (editMode) {
            setEditMode(false)
            return
        }
        super.onBackPressed()
    }
}
