/*
 * Click handler that opens the search screen from the artist chart page and then reports the tap
 * to analytics. The navigation runs first and sits outside the try block, so a failure in
 * Firebase, Adjust or the token lookup cannot stop the screen from opening. Any exception there is
 * only passed to ErrorLogger.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.activity.ArtistChartActivity
import com.obrenia.music.ui.activity.SearchActivity
import kotlin.jvm.internal.Lambda
import app.config.ConfigManager
import app.session.ErrorLogger
import app.startup.AppState
import app.media.ext.EventCodes

class ArtistSearchClickHandler(val activity: ArtistChartActivity) : Lambda<Unit>(1),
    Function1<View, Unit> {
    override fun invoke(p1: View) {
                val intent = Intent(activity, SearchActivity::class.java)
                intent.putExtra("index", 2)
                activity.startActivity(intent)

                try {
                    var bundle = Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("artists_search_CK", bundle)
                    // The Adjust token is looked up in EventCodes under the same name as the
                    // Firebase event. With no token, no Adjust event is sent, and an adjust_null
                    // Firebase event records which name was missing.
                    val eventToken = EventCodes.eventCodes.get("artists_search_CK")
                    if (eventToken != null) {
                        val event = AdjustEvent(eventToken)
                        // Every bundle entry, here only the device id, is copied across as a
                        // string callback parameter.
                        for (key in bundle.keySet()) {
                            event.addCallbackParameter(key, bundle.get(key).toString())
                        }
                        Adjust.trackEvent(event)
                    } else {
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(AppState.application)
                        val nullBundle = Bundle()
                        nullBundle.putString("name", "artists_search_CK")
                        firebaseAnalytics.logEvent("adjust_null",nullBundle)
                    }
                    Log.i("logEvent", "artists_search_CK   ${bundle.toString().replace("Bundle", "") }")

                } catch (e: Exception) {
                    ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
    }
}
