package app.ui.callbacks

import com.drake.net.scope.AndroidScope
import com.obrenia.music.ui.activity.FeedbackActivity
import com.pulsemusicplayer.app.R
import util.ToastUtils

internal class FeedbackErrorHandler(private val activity: FeedbackActivity) : (
  AndroidScope,
  Throwable
) -> Unit {

  override fun invoke(
    p1: AndroidScope,
    p2: Throwable
  ) {
    // Any request failure shows the failure toast, then calls cancel on viewModel if it is set.
    ToastUtils.showToast(activity.getString(R.string.feedback_failed))
    activity.viewModel?.cancel()
  }
}
