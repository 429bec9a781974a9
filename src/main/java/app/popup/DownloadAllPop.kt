/*
 * Confirmation popup asking whether to download num songs; onCreate formats the count into the
 * title and wires two buttons. No dismisses the popup, while Yes sets yesClicked and invokes
 * onConfirm without dismissing, which leaves closing to the callback. Both listeners drop a click
 * unless more than 800 ms have passed since the Long stored in the button's tag, and they call
 * ClickTracker.track before acting.
 */
package app.popup

import android.view.View
import android.widget.TextView
import app.session.ClickTracker
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.databinding.PopDownloadAllBinding
import com.pulsemusicplayer.app.R
import app.base.BasePopup
import com.obrenia.music.ad.AdHostContext

class DownloadAllPop(context: AdHostContext, val num: Int) :
    BasePopup(context) {
    /**
     * Starts false and only the Yes listener sets it; nothing here resets it.
     */
    var yesClicked = false
    private lateinit var binding: PopDownloadAllBinding
    var onConfirm: (() -> Unit)? = null

    override fun onCreate() {
        binding = PopDownloadAllBinding.bind(popupImplView)
        binding.run {
            title.text =
                context.getString(R.string.there_are_d_songs_do_you_want_to_download_them_all, num)
            tvNo.setOnClickListener(CancelClickListener(tvNo, this@DownloadAllPop))
            tvYes.setOnClickListener(YesClickListener(tvYes, this@DownloadAllPop))
        }
    }

    class CancelClickListener(
        private val target: ShapeTextView,
        private val popup: DownloadAllPop,
    ) : View.OnClickListener {
        override fun onClick(it: View) {
            val now = System.currentTimeMillis()
            val lastTime = target.tag as? Long ?: 0L
            val delta = now - lastTime
            // A missing or non-Long tag reads as 0, so the first click passes; with tag 1000 and
            // now 1500, delta is 500 and the click is ignored.
            if (delta > 800) {
                ClickTracker.track(now, target, it, "it")
                popup.dismiss()
            }
        }
    }

    class YesClickListener(
        private val target: TextView,
        private val popup: DownloadAllPop,
    ) : View.OnClickListener {
        override fun onClick(it: View) {
            val now = System.currentTimeMillis()
            val lastTime = target.tag as? Long ?: 0L
            val delta = now - lastTime
            if (delta > 800) {
                ClickTracker.track(now, target, it, "it")
                popup.yesClicked = true
                popup.onConfirm?.invoke()
            }
        }
    }

    override fun getImplLayoutId(): Int =
        R.layout.pop_download_all
}
