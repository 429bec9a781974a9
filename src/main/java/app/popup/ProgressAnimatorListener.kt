/*
 * Copies each integer animation value onto the LoadingPop progress bar and percentage label, and
 * completes the popup with false once the value reaches 1000.
 */
package app.popup

import android.animation.ValueAnimator
import com.pulsemusicplayer.app.R

class ProgressAnimatorListener(private val owner: LoadingPop) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val i = animation.animatedValue as Int
        owner.binding.progressBar.progress = i
        owner.binding.tvProgress.text =
            owner.context.getString(R.string.loading) + i / 10 + "%"
        if (i == 1000) owner.complete(false)
    }
}
