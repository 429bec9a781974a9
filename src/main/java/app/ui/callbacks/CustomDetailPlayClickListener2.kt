package app.ui.callbacks

import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.hjq.shape.view.ShapeView
import com.obrenia.music.ui.activity.CustomDetailActivity

class CustomDetailPlayClickListener2(private val view: ShapeView, private val activity: CustomDetailActivity) : View.OnClickListener {
   override fun onClick(view1: View) {
      val actionTime = System.currentTimeMillis()
      
      fun invoke() {
         // With nothing selected, an accepted click only records its time. Otherwise the delete
         // popup gets the selection count and an PopupInfo whose flag is false.
         if (activity.selectedSongs.isNotEmpty()) {
            val info = PopupInfo()
            info.isDismissOnTouchOutside = false
            val deletePop = activity.adapter
            deletePop.setNum(activity.selectedSongs.size)
            deletePop.popupInfo = info
            deletePop.show()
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
