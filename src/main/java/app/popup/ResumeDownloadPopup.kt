/*
 * Asks whether downloads queued on mobile data should continue, showing the queued count from
 * DownloadManager. Continue sets downloadContinueClicked, resumes downloads and dismisses, while
 * cancel only dismisses. On show, downloadCancelClicked is set unless continue was recorded
 * before.
 */
package app.popup

import android.content.Context
import com.obrenia.music.databinding.PopResumeDownloadBinding
import com.pulsemusicplayer.app.R
import app.base.BasePopup
import app.discover.PrefsStore
import app.session.ClickTracker
import download.DownloadManager

class ResumeDownloadPopup(context: Context) : BasePopup(context) {

    lateinit var binding: PopResumeDownloadBinding

    override fun getImplLayoutId() = R.layout.pop_resume_download

    override fun onCreate() {

        this.binding = PopResumeDownloadBinding.bind(popupImplView)

        // Formats the string resource with DownloadManager.countQueued() as its argument, read
        // once when the popup is created.
        binding.tv.text = context.getString(
            R.string.d_songs_are_still_downloading_on_mobile_data_continue,
            DownloadManager.countQueued()
        )

        // Set on creation, before the user picks either button.
        PrefsStore.resumeDownloadPopShowed = true

        // Clicks within 800 ms of the previous one are ignored
        val tvContinue = binding.tvContinue
        tvContinue.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = tvContinue.tag as? Long
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                ClickTracker.recordClick(currentTimeMillis, tvContinue, it, "it")
                PrefsStore.downloadContinueClicked = true

                // The flag is stored before downloads resume, so it is recorded even if
                // resumeDownloads throws.
                DownloadManager.downloadManager.resumeDownloads()

                dismiss()
            }
        }

        val tvCancel = binding.tvCancel
        tvCancel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = tvCancel.tag as? Long
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                ClickTracker.recordClick(currentTimeMillis, tvCancel, it, "it")
                dismiss()
            }
        }
    }

    override fun onShow() {
        // Runs each time the popup is shown; once downloadContinueClicked is true,
        // downloadCancelClicked is left as it is.
        if (!PrefsStore.downloadContinueClicked) {
            PrefsStore.downloadCancelClicked = true
        }
    }

}
