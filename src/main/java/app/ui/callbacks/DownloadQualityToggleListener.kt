/*
 * Debounced click handler that sets the Wi-Fi download quality to 2 and tells the activity whether
 * that changed it.
 */
package app.ui.callbacks

import android.view.View
import app.discover.PrefsStore
import com.hjq.shape.layout.ShapeConstraintLayout
import com.obrenia.music.ui.activity.DownloadQualityActivity

class DownloadQualityToggleListener(private val view: ShapeConstraintLayout, private val activity: DownloadQualityActivity) : View.OnClickListener{
    override fun onClick(it: View) {
        val actionTime=System.currentTimeMillis()
        fun invoke(){
            // This is read before the write: a prior 1 passes true and a prior 2 passes false.
            // Taps within 800 ms of the last accepted one are ignored.
            val isNotHighWifiDownloadQuality=PrefsStore.wifiDownloadQuality!=2
            PrefsStore.wifiDownloadQuality=2
            activity.updateWifiQuality(isNotHighWifiDownloadQuality)
        }
        if(actionTime-((view.tag as? Long) ?: 0L)>800){
            view.run {
                tag=actionTime
                invoke()
            }
        }
    }

}
