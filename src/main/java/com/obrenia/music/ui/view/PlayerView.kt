package com.obrenia.music.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper

import app.player.AdClickListener
import app.player.ArtistClickListener
import app.player.ControlClickListener
import app.player.CurrentSongObserver
import app.player.CycleModeObserver
import app.player.DownloadClickListener
import app.player.InitViewCoroutine
import app.player.LikeClickListener
import app.player.LikeStateObserver
import app.player.LyricsClickListener
import app.player.NextClickListener
import app.player.PlayAnimationClickListener
import app.player.PlayButtonClickListener
import app.player.PlaybackStartObserver
import app.player.PlayerScrollListener
import app.player.PlayerSheetCallback
import app.player.PreviousClickListener
import app.player.PromptClickListener
import app.player.QualityObserver
import app.player.QualityTextUpdater
import app.player.RelatedClickListener
import app.player.RepeatModeClickListener
import app.player.SaveClickListener
import app.player.SaveSongClickListener
import app.player.SearchClickListener
import app.player.SeekBarListener
import app.player.ShuffleClickListener
import app.player.ShuffleStateObserver
import app.player.SongDialogClickListener
import app.player.SongListSetupLambda
import app.player.SongListUpdater
import app.player.UpNextClickListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.ViewPlayerBinding
import com.obrenia.music.ui.activity.HomeActivity

import app.discover.PrefsStore
import app.media.ext.ViewUtils
import app.startup.AppState

import tasks.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

/**
 * 播放器视图
 */
class PlayerView(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout(context, attrs) {

    companion object {
        /** 播放状态 */
        val playingState: MutableLiveData<Boolean> = MutableLiveData(null)

        /** 底部面板行为 */
        val PlayerView.bottomSheetBehaviorOf
            get() = bottomSheetBehavior

        /** 唱片旋转动画 */
        val PlayerView.rotateAnimOf
            get() = rotateAnim
    }

    /** 最后一个位置 */
    var lastPosition: Int = 0

    /** 当前播放歌曲 */
    var currentSong: SongEntity = SongEntity()

    /** 视图绑定 */
    val binding: ViewPlayerBinding

    /** BottomSheetBehavior */
    private val bottomSheetBehavior by lazy {
        // Resolved lazily, but the peek-height setup in init touches it first, so a layout whose
        // bottomSheetLayout lacks a CoordinatorLayout parent or a BottomSheetBehavior fails while
        // this view is being constructed.
        val params = binding.bottomSheetLayout.layoutParams
        (params as? CoordinatorLayout.LayoutParams)?.let { layoutParams ->
            (layoutParams.behavior as? BottomSheetBehavior<*>)?.let {
                // The type argument is erased at runtime, so this cast never fails once the
                // behavior is known to be a BottomSheetBehavior.
                @Suppress("UNCHECKED_CAST")
                it as BottomSheetBehavior<View>
            } ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        } ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
    }

    /** 唱片旋转动画 */
    private val rotateAnim by lazy {
        // One full turn every 30000 ms (12 degrees per second), linear so the seam between repeats
        // has no easing; created only on first access and not started here.
        ObjectAnimator.ofFloat(binding.rotateLayout, "rotation", 0f, 360f).apply {
            duration = 30000L
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
    }

    /** 滑动监听器 */
    var slideListener: ((Float) -> Unit)? = null

    init {
        // Inflated through the binding's static inflate(LayoutInflater, ViewGroup, boolean) with
        // attachToRoot true, so the layout's children end up inside this CoordinatorLayout.
        val inflater = LayoutInflater.from(context)

        // 视图绑定初始化
        @Suppress("UNCHECKED_CAST")
        binding = ViewPlayerBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, this, true) as ViewPlayerBinding

        // 组织用户部分功能隐藏
        if(AppState.isOrganicUser()){
            // Download, lyrics, related and quality controls are hidden together for organic
            // users.
            binding.bottomDownload.isVisible = false
            binding.fullDownload.isVisible = false
            binding.download.isVisible = false
            binding.tvLyrics.isVisible = false

            binding.tvRelated.isVisible = false
            // With tvRelated gone, tvNext is centred and its padding cleared.
            binding.tvNext.gravity = Gravity.CENTER
            binding.tvNext.setPadding(0,0,0,0)
            binding.tvQuality.isVisible = false
        }

        // 初始化BottomSheetBehavior
        val peekHeightDp = if (context is HomeActivity) 112f else 60f
        // Peek height is 112dp inside HomeActivity and 60dp elsewhere, converted with system
        // metrics and truncated, e.g. at density 2.75: 112dp is 308px and 60dp is 165px.
        bottomSheetBehavior.setPeekHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                peekHeightDp,
                Resources.getSystem().displayMetrics
            ).toInt(),
            true
        )
        bottomSheetBehavior.addBottomSheetCallback(PlayerSheetCallback(this))

        // LiveData观察
        ViewUtils.findLifecycleOwner(context)?.let { owner ->
            AppState.stats.songState().observe(owner, FunctionObserver(CurrentSongObserver(this)))
            // These observers are registered only when a lifecycle owner is found for the context;
            // otherwise the view gets no song, like, preference or queue updates.
            MusicDatabase.getLikeDao().observeAll().observe(owner, FunctionObserver(LikeStateObserver(this)))
            PrefsStore.let {
                it.isShuffle.observe(owner, FunctionObserver(ShuffleStateObserver(this)))
                it.cycleMode.observe(owner, FunctionObserver(CycleModeObserver(this)))
                // playingState lives in the companion, starts from null, and is shared by every
                // PlayerView.
                playingState.observe(owner, FunctionObserver(PlaybackStartObserver(this)))
                // Wi-Fi and cellular quality are observed separately, each with its own handler.
                it.wifiPlayQuality.observe(owner, FunctionObserver(QualityObserver(this)))
                it.cellularPlayQuality.observe(owner, FunctionObserver(QualityTextUpdater(this)))
            }
            AppState.stats.queueState().observe(owner, FunctionObserver(SongListUpdater(this)))
        }

        // Started whether or not a lifecycle owner was found above.
        CoroutineLauncher.launch(Dispatchers.Main) { InitViewCoroutine(this@PlayerView).start(this) }

        // 初始化RecyclerView（标题）
        binding.recySongTitle.let {
            it.linear()
            it.setup(SongListSetupLambda(this))
            // The same snap helper is passed to the scroll listener before being attached to the
            // title list.
            val snapHelper = PagerSnapHelper()
            it.addOnScrollListener(PlayerScrollListener(snapHelper, this))
            snapHelper.attachToRecyclerView(binding.recySongTitle)
        }

        // 包装标题RecyclerView
        VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(binding.recySongTitle))

        // 顶部区域点击处理
        binding.tvTitleFull.setOnClickListener(SearchClickListener(binding.tvTitleFull,this))
        binding.tvQuality.setOnClickListener(PromptClickListener(binding.tvQuality,this))
        binding.ivClose.setOnClickListener(ControlClickListener(binding.ivClose,this))

        // 底部区域点击处理
        binding.tvArtist.setOnClickListener(ArtistClickListener(binding.tvArtist,this))
        binding.ivMore.setOnClickListener(SongDialogClickListener(binding.ivMore,this))
        binding.bottomLayout.setOnClickListener(AdClickListener(binding.bottomLayout,this))

        // 歌曲下载
        binding.bottomDownload.setOnClickListener(DownloadClickListener(binding.bottomDownload,this))
        binding.saveView.setOnClickListener(SaveClickListener(binding.saveView,this))
        binding.downloadView.setOnClickListener(SaveSongClickListener(binding.downloadView,this))

        // 收藏处理
        binding.likeView.setOnClickListener(LikeClickListener(binding.likeView,this))

        // 播放/暂停处理
        binding.ivStatusBottom.setOnClickListener(PlayButtonClickListener(binding.ivStatusBottom))
        binding.ivStatusFull.setOnClickListener(PlayAnimationClickListener(binding.ivStatusFull))

        // 播放控制相关点击处理
        binding.ivPrev.setOnClickListener(PreviousClickListener(binding.ivPrev,this))
        binding.ivNext.setOnClickListener(NextClickListener(binding.ivNext,this))

        // 播放模式切换
        binding.ivShuffle.setOnClickListener(ShuffleClickListener(binding.ivShuffle,this))

        // 循环模式切换
        binding.ivCycle.setOnClickListener(RepeatModeClickListener(binding.ivCycle,this))

        // 进度条处理
        binding.fullBar.setOnSeekBarChangeListener(SeekBarListener(this))

        // 下一首
        binding.tvNext.setOnClickListener(UpNextClickListener(binding.tvNext,this))

        // 歌词
        binding.tvLyrics.setOnClickListener(LyricsClickListener(binding.tvLyrics,this))

        // 相关歌曲
        binding.tvRelated.setOnClickListener(RelatedClickListener(binding.tvRelated,this))
    }

    /** 收起播放器 */
    fun collapse() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** 播放器是否展开 */
    fun isExpanded() = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED

    /** 设置滑动监听器 */
    @Suppress("unused")
    fun setOnSlideListener(listener: (Float) -> Unit) {
        // Writes the same public field as slideListener, so either path replaces the previous
        // listener.
        slideListener = listener
    }

    /**
     * FunctionObserver
     * @property function 函数类型
     */
    class FunctionObserver<T:Any?>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        /**
         * Equal when both wrap equal functions, so a new wrapper around the same function equals
         * one registered earlier; hashCode uses that function to stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*>) return false
            if (other !is FunctionAdapter) return false
            return function == other.functionDelegate
        }

        override fun hashCode() = function.hashCode()

        override fun getFunctionDelegate() = function

        /**
         * Every value is forwarded unchanged, including null when T is nullable.
         */
        override fun onChanged(value: T) { function(value) }
    }
}
