/*
 * Handles a tap on an album row in three steps. It opens CustomDetailActivity with the CustomAlbum
 * passed under the "data" extra, then records a "playlist_view_CK" analytics event, then copies
 * the album in a background coroutine. The analytics block catches its own exceptions and only
 * logs them. Because of that, the navigation before it and the coroutine after it run whether or
 * not reporting fails.
 */
package app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import tasks.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.media.ext.copyAlbumCoroutine
import app.media.ext.EventCodes
import app.session.ErrorLogger
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.ui.activity.CustomDetailActivity
import kotlin.jvm.internal.Lambda

internal object AlbumOpenAction : Lambda<Unit>(2), Function2<com.drake.brv.BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        // 获取点击的歌单
        val item = holder.getModel<CustomAlbum>()
        // 启动自定义详情页 Activity
        val context = holder.context
        val intent = Intent(context, CustomDetailActivity::class.java)
        // putExtra only accepts Parcelable or Serializable objects, so CustomAlbum has to be one
        // of them for this call to compile.
        intent.putExtra("data", item)
        context.startActivity(intent)

        try {
            val bundle = Bundle()

            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            bundle.putString("route", "library")

            FirebaseAnalytics.getInstance(AppState.application).logEvent("playlist_view_CK", bundle)

            // If EventCodes has an Adjust token for the event, every bundle entry is copied as an
            // Adjust callback parameter, here device and route=library. Otherwise an "adjust_null"
            // Firebase event records the unmapped event name.
            val adjustEvent = EventCodes.eventCodes["playlist_view_CK"]
            if (adjustEvent != null) {
                val adjustEvent2 = AdjustEvent(adjustEvent)
                var keys1 = bundle.keySet().iterator()
                while (keys1.hasNext()) {
                    val key = keys1.next()
                    adjustEvent2.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(adjustEvent2)
            } else {
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val nullBundle = Bundle()
                nullBundle.putString("name", "playlist_view_CK")
                instance.logEvent("adjust_null", nullBundle)
            }
            Log.i("logEvent", "playlist_view_CK   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
        }

        // 在后台协程中处理该歌单
        val dataStore = AppState.dataStore
        // No copy is launched when the data store is null. copyAlbumCoroutine runs on
        // Dispatchers.IO, off the main thread.
        if (dataStore != null) {
            CoroutineLauncher.launch(dataStore, Dispatchers.IO) { copyAlbumCoroutine(item) }
        }
    }
}
