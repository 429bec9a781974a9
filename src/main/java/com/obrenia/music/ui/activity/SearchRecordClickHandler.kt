/*
 * Handles a tap on a search-history row. It puts the record's text in the search box, runs the
 * search, and then reports a search_history_CK event. Firebase Analytics receives the event with a
 * device id. Adjust receives it when EventCodes holds a token for that name; otherwise an
 * adjust_null event goes to Firebase instead. Reporting errors go to ErrorLogger, and since the
 * search has already run, they cannot stop it.
 */
package com.obrenia.music.ui.activity

import android.os.Bundle
import android.util.Log
import com.drake.brv.BindingAdapter
import app.config.ConfigManager
import app.startup.AppState
import app.session.ErrorLogger
import app.media.ext.EventCodes
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics

class SearchRecordClickHandler(private val activity: SearchActivity) : (BindingAdapter.BindingViewHolder, Number) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Number) {
        holder.getModel<SearchActivity.SearchRecord>().run {
            activity.binding.editText.setText(text)
            // Puts the cursor after the last character, so further typing appends to the restored
            // query.
            activity.binding.editText.setSelection(text.length)
            activity.performSearch()
            try {
                val bundle = Bundle()
                (ConfigManager.configUpdated).run {
                    // The device id is the only bundle entry, so it is also the only Adjust
                    // callback parameter.
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                }
                (FirebaseAnalytics.getInstance(AppState.application)).run {
                    this.logEvent("search_history_CK", bundle)
                    val event = EventCodes.eventCodes["search_history_CK"]
                    if (event != null) {
                        val event_adjust = AdjustEvent(event)
                        for (key in bundle.keySet()) {
                            // Each value is passed through String.valueOf, so a null value becomes
                            // the text "null".
                            event_adjust.addCallbackParameter(key, java.lang.String.valueOf(bundle.get(key)))
                        }
                        Adjust.trackEvent(event_adjust)
                    } else {
                        this.logEvent("adjust_null", Bundle().apply { putString("name", "search_history_CK") })
                    }
                }

                val log = bundle.toString()
                // Strips the word "Bundle" from the bundle's text form, so the log line shows only
                // its contents.
                Log.i("logEvent", "search_history_CK   "+ log.replace("Bundle",""))
            } catch (e: Exception) {
                ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
    }
}
