/*
 * Shows a progress popup while the reward ad loads and reports once whether the ad loaded in time.
 * onShow resets the flag, starts a 10-second animator that drives the bar, and requests the ad.
 * Whichever calls complete first, the ad callback or the end of the animator, stops the animator,
 * closes the popup and passes on the result.
 */
package app.popup

import android.animation.ValueAnimator
import ads.AdController
import app.base.BaseDialogPopup
import com.obrenia.music.ad.AdHostContext
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.databinding.PopLoadingBinding
import com.pulsemusicplayer.app.R

/**
 * Waits for the download-all reward ad: the bar runs from 0 to 1000 (ProgressAnimatorListener) while the
 * ad loads; a loaded ad (ShowLoadingAction) completes with true, the bar reaching its end with false.
 * The popup then closes and [onResult] gets the outcome, once.
 */
class LoadingPop(context: AdHostContext, private val onResult: (Boolean) -> Unit) : BaseDialogPopup(context) {
    lateinit var binding: PopLoadingBinding
    private var animator: ValueAnimator? = null
    private var completed = false

    override fun getImplLayoutId(): Int = R.layout.pop_loading

    override fun onCreate() {
        binding = PopLoadingBinding.bind(popupImplView)
    }

    override fun onShow() {
        completed = false
        animator = ValueAnimator.ofInt(0, 1000).apply {
            duration = TIMEOUT_MS
            addUpdateListener(ProgressAnimatorListener(this@LoadingPop))
            start()
        }
        AdController.loadWithCallback(AdPlace.dareward, AdScene.dareward, ShowLoadingAction(this))
    }

    fun complete(loaded: Boolean) {
        // Keeps the report to one: a later ad load or timer end after the popup closes returns
        // here.
        if (completed) return
        completed = true
        animator?.cancel()
        dismiss()
        onResult(loaded)
    }

    private companion object {
        const val TIMEOUT_MS = 10_000L
    }
}
