/*
 * Shows a centered popup for creating a playlist. Cancel and close only dismiss it. Create reads
 * the typed name, or builds a numbered default name when the name is blank, then saves a new
 * CustomAlbum on the IO dispatcher. It then shows a toast and dismisses on the main thread, and
 * afterwards logs a "playlist_IM" event. A separate "create_CK" event is logged on the main thread
 * right after the coroutine is launched, so it is recorded on each accepted click whether or not
 * the save finishes. Each event goes to Firebase and, when a token exists in EventCodes, to
 * Adjust.
 */
package app.popup

import app.media.ext.EventCodes
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.PopNewPlaylistBinding
import com.pulsemusicplayer.app.R
import tasks.CoroutineLauncher
import app.config.ConfigManager
import kotlinx.coroutines.Dispatchers
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.withContext
import app.startup.AppState

@SuppressLint("ViewConstructor")
class NewPlaylistPop(context: Context) : CenterPopupView(context) {
    private lateinit var binding: PopNewPlaylistBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_new_playlist
    }

    override fun onCreate() {
        binding = PopNewPlaylistBinding.bind(popupImplView)
        binding.tvCancel.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = view.tag as? Long
            // Ignore repeated clicks within 800 ms
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                view.tag = currentTimeMillis
                dismiss()
            }
        }
        binding.ivClose.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = view.tag as? Long
            // Ignore repeated clicks within 800 ms
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                view.tag = currentTimeMillis
                dismiss()
            }
        }
        binding.tvCreate.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = view.tag as? Long
            // Ignore repeated clicks within 800 ms
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                view.tag = currentTimeMillis
                // The database work runs inside this coroutine. The toast and dismiss() are switched
                // back to the main thread because they touch the UI.
                CoroutineLauncher.launch(this, Dispatchers.IO) {
                    // The name is read inside the coroutine, after the click has been accepted.
                    val text = binding.editText.text.toString()
                    // isBlank treats whitespace-only input as empty, so "   " gets the default
                    // name.
                    val customAlbum = if (text.isBlank()) {
                        CustomAlbum(
                            title = context.getString(R.string.playlist_s) + " " +
                                    (MusicDatabase.getSongDao().getAll().filterNotNull().filter {
                                        it.id != "offline" && it.id != "my_like"
                                    }.size + 1)
                        )
                    } else {
                        CustomAlbum(
                            title = text
                        )
                    }
                    MusicDatabase.getSongDao().save(customAlbum)
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, context.getString(R.string.created_successfully), Toast.LENGTH_SHORT).show()
                        dismiss()
                    }
                    // This logging runs on the IO dispatcher after the toast and dismiss have
                    // finished. Any exception is only logged, so it cannot undo the save.
                    try {
                        val bundle = Bundle()
                        bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                        bundle.putString("type", "playlist")
                        FirebaseAnalytics.getInstance(AppState.application).logEvent("playlist_IM", bundle)
                        // let yields the Unit from trackEvent when a token is found and null when
                        // none is, so tracked is null only when the event has no Adjust token.
                        val tracked = EventCodes.eventCodes["playlist_IM"]?.let { token ->
                            val event = AdjustEvent(token)
                            for (key in bundle.keySet()) {
                                // Every bundle entry is copied to Adjust as a string callback
                                // parameter.
                                event.addCallbackParameter(key, bundle.get(key).toString())
                            }
                            Adjust.trackEvent(event)
                        }
                        // No Adjust token for this event: report it to Firebase instead
                        if (tracked == null) {
                            val instance = FirebaseAnalytics.getInstance(AppState.application)
                            val nullBundle = Bundle()
                            nullBundle.putString("name", "playlist_IM")
                            instance.logEvent("adjust_null", nullBundle)

                        }
                        // The word "Bundle" is stripped from the bundle's text form before it is
                        // logged.
                        Log.i("logEvent", "playlist_IM   " + bundle.toString().replace("Bundle", ""))
                    } catch (e: Exception) {
                        Log.e("AudioPlayer", "logEvent: " + e.message)
                    }
                }
                // This runs on the main thread right after the launch and does not wait for the
                // save.
                try {
                    val bundle = Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("create_CK", bundle)
                    val tracked = EventCodes.eventCodes["create_CK"]?.let { token ->
                        val event = AdjustEvent(token)
                        for (key in bundle.keySet()) {
                            event.addCallbackParameter(key, bundle.get(key).toString())
                        }
                        Adjust.trackEvent(event)
                    }
                    // No Adjust token for this event: report it to Firebase instead
                    if (tracked == null) {
                        val instance = FirebaseAnalytics.getInstance(AppState.application)
                        val nullBundle = Bundle()
                        nullBundle.putString("name", "create_CK")
                        instance.logEvent("adjust_null", nullBundle)

                    }
                    Log.i("logEvent", "create_CK   " + bundle.toString().replace("Bundle", ""))
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "logEvent: " + e.message)
                }
            }
        }
    }
}
