/*
 * Closes the download quality screen on click. Taps within 800 ms of the last accepted one, whose
 * time is kept in the view's tag, are ignored.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.DownloadQualityActivity

class DownloadQualityCloseListener(private val view: ImageView, private val activity: DownloadQualityActivity) : View.OnClickListener{
    override fun onClick(it: View) {
        val actionTime=System.currentTimeMillis()
        fun invoke(){
            activity.finish()
        }
        if(actionTime-((view.tag as? Long) ?: 0L)>800){
            view.run {
                tag=actionTime
                invoke()
            }
        }
    }

}
