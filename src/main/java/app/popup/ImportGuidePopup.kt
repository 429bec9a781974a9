/*
 * Shows a guide popup for importing. On creation it reports "youtube_import_popup", sets
 * PrefsStore.importGuidePopShowed, and then binds close, cancel and import buttons. Close and
 * cancel only dismiss. Import runs the caller's callback, dismisses, and then reports
 * "import_popup_button". Each report sends the device id to Firebase and then to Adjust when
 * EventCodes has a token for the name; without one, an "adjust_null" Firebase event names the
 * event.
 */
package app.popup

import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.databinding.PopImportGuideBinding
import com.pulsemusicplayer.app.R
import com.obrenia.music.ad.AdHostContext
import com.lxj.xpopup.core.CenterPopupView
import app.config.ConfigManager
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.session.ClickTracker
import app.session.ErrorLogger
import app.startup.AppState

/**
 * The import lambda comes from whoever builds the popup, and only the import button calls it.
 */
class ImportGuidePopup(
    context: AdHostContext,
    val import: () -> Unit
) : CenterPopupView(context) {

    /**
     * Bound in onCreate from popupImplView and must not be read before onCreate runs.
     */
    lateinit var binding: PopImportGuideBinding

    override fun getImplLayoutId() = R.layout.pop_import_guide

    override fun onCreate() {

        // Reports the event to Firebase and, when a token is configured, to Adjust
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            FirebaseAnalytics.getInstance(AppState.application).logEvent("youtube_import_popup", bundle)
            // When the name has no token, the else branch logs "adjust_null" with the event name,
            // so the gap is still recorded.
            val token = EventCodes.eventCodes["youtube_import_popup"]
            if (token != null) {
                val event = AdjustEvent(token)
                for (key in bundle.keySet()) {
                    // Every bundle key, here only "device", is copied as a callback parameter, and
                    // a null value becomes the text "null".
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            } else {
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val nullBundle = Bundle()
                nullBundle.putString("name", "youtube_import_popup")
                instance.logEvent("adjust_null", nullBundle)
            }
            Log.i("logEvent", "youtube_import_popup   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            // Reporting errors are logged and swallowed, so the shown flag and the button bindings
            // below still run.
            ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
        }

        // Placed after the catch, so it is set whether or not reporting succeeded.
        PrefsStore.importGuidePopShowed = true

        this.binding = PopImportGuideBinding.bind(popupImplView)

        // Clicks within 800 ms of the previous one are ignored
        val ivClose = binding.ivClose
        ivClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = ivClose.tag as? Long
            // A tag that is not a Long counts as a last click at time 0, so the first tap always
            // gets through.
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                ClickTracker.recordClick(currentTimeMillis, ivClose, it, "it")
                this.dismiss()
            }
        }

        val tvCancel = binding.tvCancel
        tvCancel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = tvCancel.tag as? Long
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                ClickTracker.recordClick(currentTimeMillis, tvCancel, it, "it")
                this.dismiss()
            }
        }

        val tvImport = binding.tvImport
        tvImport.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = tvImport.tag as? Long
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                ClickTracker.recordClick(currentTimeMillis, tvImport, it, "it")

                // The callback runs before dismiss, so it executes while the popup is still
                // showing.
                this.import.invoke()

                this.dismiss()

                // This event is reported after the callback and the dismissal, inside its own try
                // so a failure stays in this listener.
                try {
                    val bundle = Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("import_popup_button", bundle)
                    val token = EventCodes.eventCodes["import_popup_button"]
                    if (token != null) {
                        val event = AdjustEvent(token)
                        for (key in bundle.keySet()) {
                            event.addCallbackParameter(key, bundle.get(key).toString())
                        }
                        Adjust.trackEvent(event)
                    } else {
                        val instance = FirebaseAnalytics.getInstance(AppState.application)
                        val nullBundle = Bundle()
                        nullBundle.putString("name", "import_popup_button")
                        instance.logEvent("adjust_null", nullBundle)
                    }
                    Log.i("logEvent", "import_popup_button   " + bundle.toString().replace("Bundle", ""))
                } catch (e: Exception) {
                    ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
            }
        }
    }
}
