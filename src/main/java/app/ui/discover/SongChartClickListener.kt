/*
 * A debounced click handler for the charts entry. On an accepted click it opens SongChartActivity,
 * then reports a "charts_CK" event to Firebase with the device id. It mirrors that event to Adjust
 * when EventCodes maps the name to an event token. Reporting runs after the activity starts and
 * inside try, so an analytics error is only logged.
 */
package app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.activity.SongChartActivity

/**
 * 防抖点击：打开排行榜页面并上报事件。
 */
class SongChartClickListener(
    private val view: ImageFilterView,
    private val fragment: DiscoverFragment
) : View.OnClickListener {

    override fun onClick(it: View) {
            val current = System.currentTimeMillis();
            if (current - (view.tag as? Long ?: 0L) > 800) {
                view.tag = current;
                val context = fragment.requireContext()
                context.startActivity(Intent(context, SongChartActivity::class.java))
                try {
                    val bundle = Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("charts_CK", bundle)
                    // A null lookup means no Adjust token is configured for this name; the else
                    // branch handles that case.
                    val eventName = EventCodes.eventCodes["charts_CK"]
                    if (eventName != null) {
                        val adjustEvent = AdjustEvent(eventName)
                        // Every bundle entry, here only device, becomes an Adjust callback
                        // parameter in string form.
                        for (key in bundle.keySet()) {
                            adjustEvent.addCallbackParameter(key, "${bundle.get(key)}")
                        }
                        Adjust.trackEvent(adjustEvent)
                    } else {
                        // 未配置 Adjust 事件时记录缺失
                        val analytics = FirebaseAnalytics.getInstance(AppState.application)
                        val nameBundle = Bundle()
                        nameBundle.putString("name", "charts_CK")
                        // Records which event name had no token.
                        analytics.logEvent("adjust_null", nameBundle)
                    }
                    // The logged text is the bundle's toString with the word Bundle removed.
                    Log.i(
                        "logEvent",
                        "charts_CK   ${bundle.toString().replace("Bundle", "")}"
                    )
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                }
            }
        }
}
