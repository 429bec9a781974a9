package app.ui.callbacks

import app.model.ChartSongModel
import app.popup.DeletePop
import com.obrenia.music.ui.activity.DownloadActivity
import fe.g0

class DownloadStartAction(private val popup:DeletePop, private val activity:
        DownloadActivity, private val model: ChartSongModel
        ) : () -> Unit {

    /**
     * The refresh block is started from the popup, not the activity.
     */
    override fun invoke() {
        popup.g0(block = DownloadRefreshCoroutine(activity, model))
    }
}
