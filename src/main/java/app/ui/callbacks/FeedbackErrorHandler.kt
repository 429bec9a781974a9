/*
 * Error handler for the feedback request that shows the feedback-failed toast and cancels the
 * activity's viewModel when it is not null.
 */
package app.ui.callbacks

import com.drake.net.scope.AndroidScope
import com.obrenia.music.ui.activity.FeedbackActivity
import com.pulsemusicplayer.app.R
import app.session.ToastUtils

internal class FeedbackErrorHandler(private val activity: FeedbackActivity) : (
  AndroidScope,
  Throwable
) -> Unit {

  override fun invoke(
    p1: AndroidScope,
    p2: Throwable
  ) {
    ToastUtils.show(activity.getString(R.string.feedback_failed), 0)
    activity.viewModel?.cancel()
  }
}
