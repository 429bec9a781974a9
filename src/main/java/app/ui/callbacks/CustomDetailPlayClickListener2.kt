package app.ui.callbacks

import android.view.View
import app.ads.AdRequest
import com.hjq.shape.view.ShapeView
import com.obrenia.music.ui.activity.CustomDetailActivity

class CustomDetailPlayClickListener2(private val view: ShapeView, private val activity: CustomDetailActivity) : View.OnClickListener {
   override fun onClick(view1: View) {
      val actionTime = System.currentTimeMillis()
      
      operator fun invoke() {
         // With nothing selected, an accepted click only records its time. Otherwise the delete
         // popup gets the selection count and an AdRequest whose flag is false.
         if (activity.selectedSongs.isNotEmpty()) {
            val adRequest = AdRequest()
            adRequest.flag = false
            val deletePop = activity.deletePopLazy.value
            deletePop.setCount(activity.selectedSongs.size)
            deletePop.adRequest = adRequest
            deletePop.removeListener()
         }
      }
      
      // Clicks within 800 ms of the last accepted one, stored in view.tag, are ignored.
      if (actionTime - ((view.tag as? Long) ?: 0L) > 800) {
         view.run {
            tag = actionTime
            invoke()
         }
      }
   }
}
