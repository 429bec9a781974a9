/*
 * Handles a tap on a create-list row by opening the new-playlist popup, then reports a
 * "createlist_CK" event with the device id to Firebase Analytics and, when EventCodes has a token
 * for it, to Adjust.
 */
package app.ui.discover

import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.brv.BindingAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import app.popup.NewPlaylistPop
import app.startup.AppState
import app.config.ConfigManager
import app.media.ext.EventCodes

/**
 * As a function of view holder and view id it can be handed to BRV as a click callback; the view
 * id is never read.
 */
object CreateListClickLogger : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val popupInfo = PopupInfo()
        val popup: BasePopupView = NewPlaylistPop(holder.context)
        popup.popupInfo = popupInfo
        // The popup opens before the reporting block, so an error while reporting cannot stop it
        // from showing.
        popup.show()

        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            FirebaseAnalytics.getInstance(AppState.application).logEvent("createlist_CK", bundle)
            val token = EventCodes.eventCodes["createlist_CK"]
            val tracked = token?.let { adjustToken ->
                val event = AdjustEvent(adjustToken)
                for (key in bundle.keySet()) {
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            }
            // A null result means no Adjust token exists for this name, so "adjust_null" records
            // the name in Firebase.
            if (tracked == null) {
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val nullBundle = Bundle()
                nullBundle.putString("name", "createlist_CK")
                instance.logEvent("adjust_null", nullBundle)
            }
            Log.i("logEvent", "createlist_CK   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: ${e.message}")
        }
    }
}
