/*
 * On a debounced click, resumes downloads through the shared DownloadManager and then shows or
 * hides the pause and continue views according to the manager's downloadsPaused flag. The 800 ms
 * window is tracked in the layout's tag, in the same way as the download back listener. The flag
 * is read after resumeDownloads, so the views follow the state that call leaves behind.
 */
package app.ui.callbacks

import android.view.View
import android.widget.RelativeLayout
import com.obrenia.music.databinding.ActivityDownloadBinding
import com.obrenia.music.ui.activity.DownloadActivity
import download.DownloadManager

class DownloadPlayToggleListener(
   private val layout: RelativeLayout,
   private val activity: DownloadActivity
) : View.OnClickListener {
   override fun onClick(v: View) {
      val now: Long = System.currentTimeMillis()
      val lastClick: Long? = layout.getTag() as? Long
      // Ignore clicks that come within 800 ms of the previous one
      if ((now - (lastClick ?: 0L)) > 800L) {
         layout.setTag(now)
         val manager = DownloadManager.downloadManager
         // This call comes before downloadsPaused is read, so the flag reflects any change it
         // makes.
         manager.resumeDownloads()
         val paused: Boolean = manager.downloadsPaused
         // Visibility 8 is View.GONE and 0 is View.VISIBLE. When paused, the pause view is hidden
         // and the continue view is shown; otherwise it is the reverse, so exactly one of the two
         // is visible.
         if (paused) {
            val binding: ActivityDownloadBinding = activity.binding as ActivityDownloadBinding
            binding.pauseView.setVisibility(8)
         } else {
            val binding: ActivityDownloadBinding = activity.binding as ActivityDownloadBinding
            binding.pauseView.setVisibility(0)
         }

         if (paused) {
            val binding: ActivityDownloadBinding = activity.binding as ActivityDownloadBinding
            binding.continueView.setVisibility(0)
         } else {
            val binding: ActivityDownloadBinding = activity.binding as ActivityDownloadBinding
            binding.continueView.setVisibility(8)
         }
      }

   }
}
