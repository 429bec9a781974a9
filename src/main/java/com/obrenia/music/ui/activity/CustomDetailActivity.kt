/*
 * Shows one custom album's songs and an edit mode for selecting songs to delete. setupViews hands
 * this activity to callback objects for every control, observes the album's songs in MusicDatabase
 * and configures the list. The callbacks share state through the public fields isEditMode,
 * isAllSelected and selectedSongs. refreshSelectedCount rebuilds the selection from the adapter
 * rows, and setEditMode switches layouts and clears the selection on exit.
 */
package com.obrenia.music.ui.activity

import android.view.View
import ads.tryShowAd
import app.popup.DeletePop
import app.ui.callbacks.BackClickListener
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.CustomDetailAlbumHandler
import app.ui.callbacks.CustomDetailClickListener
import app.ui.callbacks.CustomDetailPlayClickListener
import app.ui.callbacks.CustomDetailPlayClickListener2
import app.ui.callbacks.CustomDetailSelectClickListener
import app.ui.callbacks.CustomDetailSetup
import app.ui.callbacks.CustomDetailToggleClickListener
import app.ui.callbacks.EmptyFindClickBinder
import app.ui.callbacks.SearchClickListener
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.ActivityCustomDetailBinding
import com.pulsemusicplayer.app.R
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import observable.ValueObserver
class CustomDetailActivity : BaseBindingActivity<ActivityCustomDetailBinding>() {
	/**
	 * With no "data" extra, a default CustomAlbum is used, and its id is still passed to
	 * observeById below.
	 */
	val album: CustomAlbum by lazy { intent.getParcelableExtra<CustomAlbum>("data") ?: CustomAlbum() }
	/**
	 * Kotlin would name this property's setter setEditMode, which would clash on the JVM with the
	 * setEditMode(Boolean) function below, so the generated setter is renamed.
	 */
	@set:JvmName("setIsEditMode")
	var isEditMode = false
	var isAllSelected = false
	var selectedSongs = arrayListOf<SongEntity>()
	var stringList: List<String> = ArrayList()
	/**
	 * Built on first access, so setNum is called once, with the selection size at that moment.
	 */
	val adapter by lazy {
		DeletePop(this, CustomDetailLoader(this)).also {
			it.setNum(selectedSongs.size)
		}
	}
	
	companion object {
		const val ZERO_VALUE = 0
		
		@JvmStatic
		fun refreshSelectedCount(activity: CustomDetailActivity) {
			activity.selectedSongs.clear()
			activity.selectedSongs.addAll(
				activity.binding.recyclerView.bindingAdapter.mutable
					.filterIsInstance<SongEntity>()
					.filter { it.selected }
			)
			activity.binding.tvSelectNum.text =
				activity.getString(R.string.d_songs, activity.selectedSongs.size)
		}
	}
	
	override fun setupViews() {
		binding.state.onEmpty(EmptyFindClickBinder(this))
		binding.ivBack.setOnClickListener(BackClickListener(binding.ivBack, this))
		binding.ivSearch.setOnClickListener(SearchClickListener(binding.ivSearch, this))
		binding.tvShuffle.setOnClickListener(CustomDetailPlayClickListener(binding.tvShuffle, this))
		binding.tvEdit.setOnClickListener(
			CustomDetailToggleClickListener(binding.tvEdit, this)
		)
		binding.tvSelectAll.setOnClickListener(
			CustomDetailSelectClickListener(binding.tvSelectAll, this)
		)
		binding.tvCancel.setOnClickListener(
			CustomDetailClickListener(binding.tvCancel, this)
		)
		binding.deleteView.setOnClickListener(CustomDetailPlayClickListener2(binding.deleteView, this))
		// observeById may return null, and then nothing is observed; otherwise updates reach the
		// handler only while this activity's lifecycle is active.
		MusicDatabase.getSongDao().observeById(album.id)
			?.observe(this, ValueObserver(CustomDetailAlbumHandler(this)))
		
		binding.recyclerView.itemAnimator = null
		binding.recyclerView.setHasFixedSize(true)
		binding.recyclerView.linear()
		binding.recyclerView.setup(CustomDetailSetup(this))
		tryShowAd(this, AdPlace.oneint, AdScene.pylcp)
	}
	
	/**
	 * Returns without any change when the list has no models, so edit mode cannot be entered on an
	 * empty album.
	 */
	fun setEditMode(isEdit: Boolean) {
		val list = binding.recyclerView.models ?: return
		if (list.isEmpty()) return
		isEditMode = isEdit
		binding.editLayout.visibility = if (isEditMode) View.VISIBLE else View.GONE
		binding.deleteLayout.visibility = if (isEditMode) View.VISIBLE else View.GONE
		binding.defaultLayout.visibility = if (isEditMode) View.GONE else View.VISIBLE
		if (isEditMode) {
			binding.playerView.visibility = View.GONE
		} else {
			binding.playerView.visibility = View.VISIBLE
			// Leaving edit mode resets every song's selected flag and all selection state, so the
			// next edit session starts with nothing chosen.
			binding.recyclerView.mutable.filterIsInstance<SongEntity>().forEach {
				it.selected = false
			}
			selectedSongs.clear()
			binding.tvSelectNum.text = getString(R.string.d_songs, ZERO_VALUE)
			binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
				getDrawable(R.drawable.edit_select),
				null,
				null,
				null
			)
			isAllSelected = false
		}
		binding.recyclerView.bindingAdapter.notifyDataSetChanged()
	}
	
	override fun onBackPressed() {
		if (isEditMode) {
			setEditMode(false)
		} else {
			super.onBackPressed()
		}
	}
}
