/*
 * Handles a tap on an album card in the discover list. It opens a screen chosen by the album's id,
 * then records a click event in Firebase and, when a token is mapped, in Adjust. Finally it starts
 * a background copy of the album. The invoke method is given to the list adapter as a callback
 * that receives the tapped view holder and its position, and the model is read from the holder
 * rather than from the position. Each of the three branches starts its activity before the
 * analytics block, so a failure while logging is caught and cannot stop the navigation.
 */
package app.ui.discover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.ui.activity.CustomDetailActivity
import com.obrenia.music.ui.activity.LikedListActivity
import com.obrenia.music.ui.activity.OfflineActivity
import tasks.CoroutineLauncher
import app.startup.AppState
import kotlinx.coroutines.Dispatchers
import app.config.ConfigManager
import com.drake.brv.BindingAdapter
import app.media.ext.copyAlbumCoroutine
import app.media.ext.EventCodes

class AlbumClickHandler2(val owner: DiscoverFragment) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, position: Int) {
        val item: CustomAlbum = viewHolder.getModel()
        when (item.id) {
            "my_like" -> {
                val context: Context = owner.requireContext()
                context.startActivity(Intent(context, LikedListActivity::class.java))
                try {
                    val newParam = Bundle()
                    ConfigManager.configUpdated
                    // Every branch sends the same two parameters, device and route=discovery. Only
                    // the event name differs: my_liked_CK, offline_CK or playlist_view_CK.
                    newParam.putString(
                        "device",
                        ConfigManager.getDeviceId(AppState.application)
                    )
                    newParam.putString("route", "discovery")
                    // referrer is both the Firebase event name and the key into EventCodes.eventCodes.
                    // Both must stay in sync for the Adjust event to fire.
                    val referrer = "my_liked_CK"
                    FirebaseAnalytics.getInstance(AppState.application)
                        .logEvent(referrer, newParam)
                    val token = EventCodes.eventCodes[referrer]
                    // tracked holds the Unit returned by Adjust.trackEvent when a token exists. It
                    // is null only when EventCodes has no entry for referrer, which is what the
                    // check below relies on.
                    val tracked = token?.let {
                        val event = AdjustEvent(it)
                        // Every Firebase parameter is copied into the Adjust event as a callback
                        // parameter, converted with toString, so both services receive the same
                        // device and route values.
                        for (key in newParam.keySet()) {
                            event.addCallbackParameter(key, newParam.get(key).toString())
                        }
                        Adjust.trackEvent(event)
                    }
                    if (tracked == null) {
                        // No Adjust token for this event: report the miss to Firebase
                        val instance = FirebaseAnalytics.getInstance(AppState.application)
                        val missing = Bundle()
                        missing.putString("name", referrer)
                        instance.logEvent("adjust_null", missing)
                    }
                    // The debug line strips the word Bundle from the bundle's toString, so only
                    // the event name and its parameters are printed.
                    Log.i("logEvent", "$referrer   " + newParam.toString().replace("Bundle", ""))
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                }
            }

            "offline" -> {
                val context: Context = owner.requireContext()
                context.startActivity(Intent(context, OfflineActivity::class.java))
                try {
                    val newParam = Bundle()
                    ConfigManager.configUpdated
                    newParam.putString(
                        "device",
                        ConfigManager.getDeviceId(AppState.application)
                    )
                    newParam.putString("route", "discovery")
                    val referrer = "offline_CK"
                    FirebaseAnalytics.getInstance(AppState.application)
                        .logEvent(referrer, newParam)
                    // Example: if EventCodes holds no "offline_CK" key, token is null and no
                    // Adjust event is sent. Firebase instead gets adjust_null with
                    // name=offline_CK.
                    val token = EventCodes.eventCodes[referrer]
                    val tracked = token?.let {
                        val event = AdjustEvent(it)
                        for (key in newParam.keySet()) {
                            event.addCallbackParameter(key, newParam.get(key).toString())
                        }
                        Adjust.trackEvent(event)
                    }
                    if (tracked == null) {
                        val instance = FirebaseAnalytics.getInstance(AppState.application)
                        val missing = Bundle()
                        missing.putString("name", referrer)
                        instance.logEvent("adjust_null", missing)
                    }
                    Log.i("logEvent", "$referrer   " + newParam.toString().replace("Bundle", ""))
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                }
            }

            else -> {
                val context: Context = owner.requireContext()
                // Any id other than "my_like" or "offline" opens the detail screen with the whole
                // album as the "data" extra, so CustomAlbum has to be a type that Intent.putExtra
                // accepts.
                context.startActivity(Intent(context, CustomDetailActivity::class.java).apply {
                    putExtra("data", item)
                })
                try {
                    val newParam = Bundle()
                    ConfigManager.configUpdated
                    newParam.putString(
                        "device",
                        ConfigManager.getDeviceId(AppState.application)
                    )
                    newParam.putString("route", "discovery")
                    val referrer = "playlist_view_CK"
                    FirebaseAnalytics.getInstance(AppState.application)
                        .logEvent(referrer, newParam)
                    val token = EventCodes.eventCodes[referrer]
                    val tracked = token?.let {
                        val event = AdjustEvent(it)
                        for (key in newParam.keySet()) {
                            event.addCallbackParameter(key, newParam.get(key).toString())
                        }
                        Adjust.trackEvent(event)
                    }
                    if (tracked == null) {
                        val instance = FirebaseAnalytics.getInstance(AppState.application)
                        val missing = Bundle()
                        missing.putString("name", referrer)
                        instance.logEvent("adjust_null", missing)
                    }
                    Log.i("logEvent", "$referrer   " + newParam.toString().replace("Bundle", ""))
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                }
            }
        }

        // This runs after every branch, whatever the id, and only when AppState.dataStore is set.
        // copyAlbumCoroutine runs on the IO dispatcher, and the click handler returns without
        // waiting for it.
        AppState.dataStore?.let {
            CoroutineLauncher.launch(it, Dispatchers.IO) { copyAlbumCoroutine(item) }
        }
    }
}
