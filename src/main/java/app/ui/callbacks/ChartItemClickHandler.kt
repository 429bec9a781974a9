/*
 * Handles a click on a top-100 chart row. It opens AlbumDetailActivity for the row's id as a
 * playlist with the chart flag set, then reports a charts_list_CK event. Navigation runs before
 * the try block, so an analytics failure cannot stop it, and any exception during reporting goes
 * to ErrorLogger.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.media.ext.EventCodes
import com.drake.brv.BindingAdapter
import app.session.ErrorLogger
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AlbumDetail
import com.obrenia.music.data.bean.AlbumType
import com.obrenia.music.data.bean.Charts100Model
import com.obrenia.music.ui.activity.AlbumDetailActivity
import com.obrenia.music.ui.activity.SongChartActivity

class ChartItemClickHandler(private val activity: SongChartActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, position: Int) {
        // The cast requires the row model to be a Charts100Model; any other type throws before
        // anything runs.
        val model = viewHolder.model as Charts100Model

        Intent(activity, AlbumDetailActivity::class.java).also { intent ->
            intent.putExtra("data", AlbumDetail(model.id, AlbumType.playlist))
            intent.putExtra("chart", true)
            activity.startActivity(intent)
        }

        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            bundle.putString("name", "top_100_music")
            
            FirebaseAnalytics.getInstance(AppState.application).logEvent("charts_list_CK", bundle)
            
            // Mirror the event to Adjust when a token is configured, otherwise report the missing token
            val adjustToken = EventCodes.eventCodes["charts_list_CK"]
            // Each bundle key becomes an Adjust callback parameter, here device and name, with
            // each value converted by toString.
            if (adjustToken != null) {
                val adjustEvent = AdjustEvent(adjustToken)
                val keysList = bundle.keySet().toList()
                keysList.forEach { key ->
                    adjustEvent.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(adjustEvent)
            } else {
                // Without a token, the missing mapping is itself logged to Firebase as
                // adjust_null, naming the event.
                val tracker = FirebaseAnalytics.getInstance(AppState.application)
                val errorBundle = Bundle()
                errorBundle.putString("name", "charts_list_CK")
                tracker.logEvent("adjust_null", errorBundle)
            }

            val rawBundleStr = bundle.toString()
            // Removing the word Bundle turns Bundle[{name=top_100_music, ...}] into
            // [{name=top_100_music, ...}] for the log line.
            val cleanStr = rawBundleStr.replace("Bundle", "")
            Log.i("logEvent", "charts_list_CK   $cleanStr")
        } catch (e: Exception) {
            ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
        }
    }
}
