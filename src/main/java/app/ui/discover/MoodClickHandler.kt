/*
 * Click handler for mood items. It opens MoodListActivity with the mood's endpoint params,
 * browseId and title, then reports a moods_CK event to Firebase Analytics, and also to Adjust when
 * a token is mapped. The activity starts before the analytics block, so a failure while reporting
 * cannot stop navigation; any exception raised there goes to ErrorLogger.
 */
package app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.mood.Moods
import app.session.ErrorLogger
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.activity.MoodListActivity
import com.drake.brv.BindingAdapter

class MoodClickHandler(val host: SearchFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        // The cast is outside the try block, so a model that is not a Moods.MoodModel throws here
        // before anything opens.
        val model = holder.model as Moods.MoodModel
        val context = host.requireContext()
        context.startActivity(Intent(context, MoodListActivity::class.java).apply {
            putExtra("params", model.endpoint.params)
            putExtra("browseId", model.endpoint.browseId)
            putExtra("title", model.title)
        })
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            bundle.putString("name", model.title)
            FirebaseAnalytics.getInstance(AppState.application).logEvent("moods_CK", bundle)
            val token = EventCodes.eventCodes["moods_CK"]
            if (token != null) {
                val adjustEvent = AdjustEvent(token)
                // Both Firebase parameters, device and name, are copied to the Adjust event as
                // callback parameters in string form.
                for (key in bundle.keySet()) {
                    adjustEvent.addCallbackParameter(key, bundle[key].toString())
                }
                Adjust.trackEvent(adjustEvent)
            } else {
                // Reports that no Adjust token is configured for this event
                val missing = Bundle()
                missing.putString("name", "moods_CK")
                FirebaseAnalytics.getInstance(AppState.application)
                    .logEvent("adjust_null", missing)
            }
            // Logs the bundle's text with the word Bundle removed.
            Log.i("logEvent", "moods_CK   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
        }
    }
}
