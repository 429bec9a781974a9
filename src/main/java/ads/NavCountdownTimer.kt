/*
 * Runs a three-second countdown on the NavActivity ad screen, updating a seconds label each
 * second, then swaps the label for the close button.
 */
package ads

import android.os.CountDownTimer
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.obrenia.music.ad.NavActivity
import com.obrenia.music.databinding.ActivityNavBinding

internal class NavCountdownTimer(
    private val activity: NavActivity,
) : CountDownTimer(
    3000L,
    1000L,
) {

    /**
     * isInvisible keeps the label's layout space, so the close button appears without the layout
     * shifting.
     */
    override fun onFinish() {
        (activity.binding as ActivityNavBinding).tvTime.isInvisible = true
        val closeView = (activity.binding as ActivityNavBinding).ivClose
        closeView.isVisible = true
    }

    /**
     * The label rounds up: 2400 ms left gives 2400 / 1000 = 2, plus 1, shown as "3s".
     */
    override fun onTick(millisUntilFinished: Long) {
        (activity.binding as ActivityNavBinding)
            .tvTime
            .text = "${(millisUntilFinished / 1000).toInt().inc()}s"
    }
}
