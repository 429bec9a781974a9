/*
 * Handles a click on a large album card by starting the album detail screen for that playlist,
 * then reporting a "calbums_CK" event to Firebase and, when a token is mapped, to Adjust.
 * Navigation happens first and reporting sits inside a try block, so a failure while reporting is
 * only logged and the screen still opens.
 */
package app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.startup.AppState.application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.brv.BindingAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AlbumDetail
import com.obrenia.music.data.bean.AlbumType
import com.obrenia.music.data.bean.BigAlbumModel
import com.obrenia.music.ui.activity.AlbumDetailActivity
import app.config.ConfigManager
import app.media.ext.EventCodes

class BigAlbumBinder(
    private val fragment: DiscoverFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(self: BindingAdapter.BindingViewHolder, viewId: Int) {
        val item = self.getModel<BigAlbumModel>()
        val context = fragment.requireContext()
        val intent = Intent(context, AlbumDetailActivity::class.java)
        intent.putExtra("data", AlbumDetail(item.id, AlbumType.playlist))
        // The "rectangle" flag is set to true on every launch from this card.
        intent.putExtra("rectangle", true)
        context.startActivity(intent)
        try {
            // One bundle holding device id and album title feeds both Firebase and the Adjust
            // callback parameters.
            val bundle = Bundle()
            val device = ConfigManager.getDeviceId(application)
            bundle.putString("device", device)
            bundle.putString("name", item.title)
            FirebaseAnalytics.getInstance(application).logEvent("calbums_CK", bundle)
            val trackEventId = EventCodes.tokens["calbums_CK"]
            // With no Adjust token for this event name, a separate "adjust_null" Firebase event
            // records which name lacked a mapping.
            if (trackEventId != null) {
                val event = AdjustEvent(trackEventId)
                // Each bundle entry becomes a string callback parameter, so Adjust receives the
                // same device and name as Firebase.
                bundle.keySet().forEach { key ->
                    val value = bundle.get(key)
                    event.addCallbackParameter(key, value.toString())
                }
                Adjust.trackEvent(event)
            } else {
                val nullBundle = Bundle()
                nullBundle.putString("name", "calbums_CK")
                FirebaseAnalytics.getInstance(application).logEvent("adjust_null", nullBundle)
            }
            val value = bundle.toString()
            // The word "Bundle" is stripped from the bundle's text before it is written to the
            // log.
            Log.i("logEvent", "calbums_CK   " + value.replace("Bundle", ""))
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: $e")
        }
    }
}
