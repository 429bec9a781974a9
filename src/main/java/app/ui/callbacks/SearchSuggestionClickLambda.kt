/*
 * Runs when a search suggestion is tapped. It puts the suggestion into the search box, runs the
 * search, and then records a search_suggestions event: a Bundle with the device id goes to
 * Firebase, to Adjust when EventCodes holds a token for that name, and otherwise to a Firebase
 * adjust_null event, and it is also written to logcat.
 */
package app.ui.callbacks

import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.activity.SearchActivity
import app.config.ConfigManager
import app.media.ext.EventCodes
import com.drake.brv.BindingAdapter
import app.session.ErrorLogger
import app.startup.AppState

class SearchSuggestionClickLambda(private val activity: SearchActivity) :
    Function2<BindingAdapter.BindingViewHolder, Number, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Number) {

        p1.let {
            // Suggestion rows hold plain String models.
            val word = it.getModel<String>()
            activity.binding.editText.setText(word)
            // The caret is moved to the end of the text, so for jazz it sits at index 4.
            activity.binding.editText.setSelection(word.length)
            // The search runs before the logging, so an analytics failure cannot stop it.
            activity.performSearch()

            // Any exception from the reporting goes to ErrorLogger and is otherwise swallowed.
            try {
                val bundle = Bundle()
                val id = ConfigManager.getDeviceId(AppState.application)
                bundle.putString("device", id)
                val mFirebaseAnalytics =
                    FirebaseAnalytics.getInstance(AppState.application)

                mFirebaseAnalytics.logEvent(
                    "search_suggestions",
                    bundle
                )
                // Inside apply, this is the Adjust token for the event, or null when none is set.
                EventCodes.eventCodes["search_suggestions"].apply {
                    if (this != null) {
                        val adjustEvent =
                            AdjustEvent(this)
                        for (key in bundle.keySet()) {
                            adjustEvent.addCallbackParameter(
                                key,
                                "${bundle.get(key)}"
                            )
                        }
                        Adjust.trackEvent(adjustEvent)
                    } else {
                        // With no token, Firebase gets an adjust_null event naming
                        // search_suggestions in place of an Adjust event.
                        FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().also { bundle ->
                                bundle.putString(
                                    "name",
                                    "search_suggestions"
                                )
                            })
                    }
                }
                Log.i("logEvent", "search_suggestions   ${bundle.toString()}".replace("Bundle", ""))
            } catch (ex: Exception) {
                ErrorLogger.logError(ex, StringBuilder("logEvent: "), "AudioPlayer")
            }

        }
    }
}
