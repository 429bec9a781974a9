/*
 * Validates the feedback form and starts a FeedbackSubmitJob on click, throttled to one click per
 * 800 ms through the TextView's tag.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import tasks.CoroutineLauncher
import app.session.ToastUtils
import com.obrenia.music.ui.activity.FeedbackActivity
import com.pulsemusicplayer.app.R
import kotlinx.coroutines.isActive

class FeedbackSubmitClickListener(private val textView: TextView, private val activity: FeedbackActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val tag = textView.tag as? Long
        // Ignore clicks within 800 ms of the previous one
        if (currentTimeMillis - (tag ?: 0L) > 800) {
            textView.tag = currentTimeMillis
            val text = activity.binding.editDetail.editableText
            // The detail text needs at least seven characters after trimming. For example, "
            // hello  " trims to 5 and falls through to the toast, and so does a blank email.
            if (text.trim().length >= 7) {
                val email = activity.binding.editEmail.editableText
                if (!email.isBlank()) {
                    val scope = activity.viewModel
                    // Only submit when no submission is still running
                    if (scope == null || !scope.isActive) {
                        // The returned handle is stored in activity.viewModel so that the check
                        // above can see a submission still running; failures go to
                        // FeedbackErrorHandler.
                        val launch = CoroutineLauncher.launch(activity, null, FeedbackSubmitJob(activity))
                        launch.errorHandler = FeedbackErrorHandler(activity)
                        activity.viewModel = launch
                    }
                    return
                }
            }
            val string = activity.getString(R.string.please_write_a_bit_more)
            ToastUtils.show(string, 0)
        }
    }
}
