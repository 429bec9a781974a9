/*
 * Debounced click handler that stores play quality 2 in the Wi-Fi play quality preference. It then
 * asks the activity to refresh, passing whether the value was different. Taps within 800 ms of the
 * last accepted one are dropped.
 */
package app.ui.callbacks

import android.view.View
import app.discover.PrefsStore
import com.hjq.shape.layout.ShapeConstraintLayout
import com.obrenia.music.ui.activity.PlayQualityActivity

/**
 * Handles selection of play quality level 2.
 */
class PlayQualityHighClickListener(private val view: ShapeConstraintLayout, private val activity: PlayQualityActivity) : View.OnClickListener{
    override fun onClick(it: View) {
        val actionTime=System.currentTimeMillis()
        fun invoke(){
            val value2= PrefsStore.wifiPlayQuality.value
            // An unset value counts as different, so the first choice passes true, while a stored
            // 2 passes false.
            val isNotHigh=(value2==null||value2!=2)
            PrefsStore.wifiPlayQuality.value=2
            activity.refreshWifiQuality(isNotHigh)
        }
        if(actionTime-((view.tag as? Long) ?: 0L)>800){
            view.run {
                tag=actionTime
                invoke()
            }
        }
    }
}
