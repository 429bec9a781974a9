/*
 * Handles a tap on a chart row. It opens the album detail screen for that chart as a playlist,
 * then reports charts_list_CK with the chart title. Navigation runs first and outside the try, so
 * analytics errors, which are caught and logged, cannot stop the screen from opening.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.brv.BindingAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AlbumDetail
import com.obrenia.music.data.bean.AlbumType
import com.obrenia.music.data.bean.Charts50Model
import com.obrenia.music.ui.activity.AlbumDetailActivity
import com.obrenia.music.ui.activity.SongChartActivity

class SongChartItemClick(val it: SongChartActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // getModel casts the row's model to Charts50Model, and the position argument is not used.
        val model = holder.getModel<Charts50Model>()
        val intent = Intent(it, AlbumDetailActivity::class.java)
        // The chart id is wrapped as a playlist-typed AlbumDetail, and the extra chart=true marks
        // the screen as opened from a chart.
        intent.putExtra("data", AlbumDetail(model.id, AlbumType.playlist))
        intent.putExtra("chart", true)
        it.startActivity(intent)
        // Report the event to Firebase and, when a token is mapped, to Adjust
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            // Unlike the other events, this bundle also carries the chart title, so Adjust
            // receives two callback parameters.
            bundle.putString("name", model.title)
            FirebaseAnalytics.getInstance(AppState.application).logEvent("charts_list_CK", bundle)
            // With no mapped Adjust token, adjust_null with this event's name goes to Firebase
            // instead.
            val token = EventCodes.eventCodes["charts_list_CK"]
            if (token != null) {
                val event = AdjustEvent(token)
                for (key in bundle.keySet()) {
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            } else {
                val adjustNull = Bundle()
                adjustNull.putString("name", "charts_list_CK")
                FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", adjustNull)
            }
            Log.i("logEvent", "charts_list_CK   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: " + e.message)
        }
    }
}
