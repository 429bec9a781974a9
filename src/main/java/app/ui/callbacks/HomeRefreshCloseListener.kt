/*
 * On a click accepted by the 800 ms tag debounce, this sets HomeActivity's shared sPendingFlag to
 * true and then finishes the custom detail activity.
 */
package app.ui.callbacks

import android.view.View
import com.obrenia.music.ui.activity.CustomDetailActivity
import com.obrenia.music.ui.activity.HomeActivity

class HomeRefreshCloseListener(private val view: View, private val activity: CustomDetailActivity) : View.OnClickListener{
    override fun onClick(it: View) {
        val actionTime=System.currentTimeMillis()
        fun invoke(){
            HomeActivity.sPendingFlag.value=true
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
