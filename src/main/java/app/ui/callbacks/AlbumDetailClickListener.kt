/*
 * Click handler for the album detail download button that debounces taps, starts a download of
 * every song in the activity's current album, then sends analytics. The last accepted tap time
 * lives in the constructor's view tag, not in the clicked view. After the download, up to three
 * independent checks each log a "download" button event to Firebase Analytics. Each also goes to
 * Adjust when EventCodes has a token for that event name. So an album that passes more than one
 * check logs more than one event.
 */
package app.ui.callbacks

import android.os.Bundle
import android.util.Log
import android.view.View
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.media.ext.downloadAll
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.shape.layout.ShapeConstraintLayout
import com.obrenia.music.ui.activity.AlbumDetailActivity

class AlbumDetailClickListener(private val view: ShapeConstraintLayout, private val activity: AlbumDetailActivity) : View.OnClickListener {
   override fun onClick(it: View) {
      
      // Read once so that the debounce check and the stored tag use the same instant.
      val currentTimeMillis = System.currentTimeMillis()
      
      // A missing or non-Long tag counts as 0, so the first tap always passes. After an accepted
      // tap at 1000 ms, a tap at 1700 gives 700 and is ignored, while one at 1801 gives 801 and is
      // accepted.
      fun isValid(): Boolean = currentTimeMillis - ((view.tag as? Long) ?: 0L) > 800
      
      fun invoke() {

//         当前专辑下载全部
         activity.customAlbum?.songs?.let { songs ->
            downloadAll(
               activity,
               "detail-" + activity.customAlbum?.title + '-' + activity.customAlbum?.songs?.size,
               songs
            )
         }
         
         if (activity.isChart()) {
           
               // A failure anywhere in the logging is caught and logged, so the download has
               // already started and the later checks still run.
               try {
                   // The same device and button pairs go to Firebase and are copied into the
                   // Adjust callback parameters.
                   val params=Bundle()
                   params.putString("device", ConfigManager.getDeviceId(AppState.application))
                   params.putString("button","download")
                   FirebaseAnalytics.getInstance(AppState.application).logEvent("charts_button_CK",params)
                   // With no token for the name, Firebase gets an "adjust_null" event carrying the
                   // missing name, so unmapped events stay visible.
                   EventCodes.eventCodes["charts_button_CK"]?.let {
                       val adjustEvent=AdjustEvent(it)
                       params.keySet().forEach{keyList:String->
                           adjustEvent.addCallbackParameter(keyList,params[keyList].toString())
                       }
                       Adjust.trackEvent(adjustEvent)
                   }?:let {
                       val bundle=Bundle()
                       bundle.putString("name","charts_button_CK")
                       FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null",bundle)
                   }
                   // Drops "Bundle" from the bundle's text so the log shows only the key and value
                   // pairs.
                   Log.i("logEvent", "charts_button_CK   "+params.toString().replace("Bundle",""))
               }catch (e:Exception){
                   Log.e("AudioPlayer", "logEvent: " + e.message)
               }
         }

         // A null value skips this block as false does.
         if (activity.squareLazy.value==true) {
            
               try {
                   val params=Bundle()
                   params.putString("device", ConfigManager.getDeviceId(AppState.application))
                   params.putString("button","download")
                   FirebaseAnalytics.getInstance(AppState.application).logEvent("zalbums_button_CK",params)
                   EventCodes.eventCodes["zalbums_button_CK"]?.let {
                       val adjustEvent=AdjustEvent(it)
                       params.keySet().forEach{keyList:String->
                           adjustEvent.addCallbackParameter(keyList,params[keyList].toString())
                       }
                       Adjust.trackEvent(adjustEvent)
                   }?:let {
                       val bundle=Bundle()
                       bundle.putString("name","zalbums_button_CK")
                       FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null",bundle)
                   }
                   Log.i("logEvent", "zalbums_button_CK   "+params.toString().replace("Bundle",""))
               }catch (e:Exception){
                   Log.e("AudioPlayer", "logEvent: " + e.message)
               }
         }
        if (activity.isRectangle()){
            
            try {
                val params=Bundle()
                params.putString("device", ConfigManager.getDeviceId(AppState.application))
                params.putString("button","download")
                FirebaseAnalytics.getInstance(AppState.application).logEvent("calbums_button_CK",params)
                EventCodes.eventCodes["calbums_button_CK"]?.let {
                    val adjustEvent=AdjustEvent(it)
                    params.keySet().forEach{keyList:String->
                        adjustEvent.addCallbackParameter(keyList,params[keyList].toString())
                    }
                    Adjust.trackEvent(adjustEvent)
                }?:let {
                    val bundle=Bundle()
                    bundle.putString("name","calbums_button_CK")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null",bundle)
                }
                Log.i("logEvent", "calbums_button_CK   "+params.toString().replace("Bundle",""))
            }catch (e:Exception){
                Log.e("AudioPlayer", "logEvent: " + e.message)
            }
        }
         
      }
      
      // Only accepted taps move the timestamp, so ignored taps never extend the 800 ms window. The
      // tag is set before invoke runs, so it is updated even if invoke throws.
      if (isValid()) {
         view.run {
            tag = currentTimeMillis
            invoke()
         }
      }
   }
}
