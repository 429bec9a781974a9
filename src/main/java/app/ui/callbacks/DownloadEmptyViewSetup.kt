/*
 * Wires the empty-state view's tv_find button so that it closes the download activity through a
 * debounced listener; the tag argument is not used.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import com.obrenia.music.ui.activity.DownloadActivity
import com.pulsemusicplayer.app.R

class DownloadEmptyViewSetup(private val activity: DownloadActivity) : Function2<View, Any?, Unit> {
   override fun invoke(view: View, tag: Any?) {
      val findButton: TextView = view.findViewById(R.id.tv_find)
      // The button itself is the view whose tag holds the debounce timestamp.
      findButton.setOnClickListener(DownloadBackClickListener2(findButton, activity))
   }
}
