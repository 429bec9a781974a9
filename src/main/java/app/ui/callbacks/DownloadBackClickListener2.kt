/*
 * Finishes the download activity when clicked, with an 800 ms debounce; the time of the last
 * accepted click is stored as the tag of the given view.
 */
package app.ui.callbacks

import android.view.View
import com.obrenia.music.ui.activity.DownloadActivity

class DownloadBackClickListener2(
   private val view: View,
   private val activity: DownloadActivity
) : View.OnClickListener {
   override fun onClick(v: View) {
      val now: Long = System.currentTimeMillis()
      // A missing or non-Long tag counts as 0, so the first click always passes the check.
      val lastClick: Long? = view.getTag() as? Long
      // Ignore clicks that come within 800 ms of the previous one
      if ((now - (lastClick ?: 0L)) > 800L) {
         view.setTag(now)
         this.activity.finish()
      }

   }
}
