/*
 * Shows a feedback prompt popup. On creation it reports a "feedback_popup" analytics event, marks
 * the prompt as shown in PrefsStore, and then wires three buttons. Close and cancel only dismiss.
 * Send opens FeedbackActivity, dismisses, and reports a second event, "feedback_popup_button".
 * Each report takes the same path: a Bundle holding the device id is logged to Firebase, and those
 * keys are then copied into an Adjust event when EventCodes has a token for the name. Without a
 * token, an "adjust_null" Firebase event records which name had none.
 */
package app.popup

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.databinding.PopFeedbackBinding
import com.obrenia.music.ui.activity.FeedbackActivity
import com.pulsemusicplayer.app.R
import com.obrenia.music.ad.AdHostContext
import app.base.BasePopup
import app.config.ConfigManager
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.session.ClickTracker
import app.session.ErrorLogger
import app.startup.AppState

class FeedbackPopup(context: AdHostContext) : BasePopup(context) {

    /**
     * Assigned in onCreate from popupImplView, so any access before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PopFeedbackBinding

    override fun getImplLayoutId() = R.layout.pop_feedback

    override fun onCreate() {

        // Reports the event to Firebase and, when a token is configured, to Adjust
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            FirebaseAnalytics.getInstance(AppState.application).logEvent("feedback_popup", bundle)
            // A missing token is not treated as an error: the else branch logs "adjust_null"
            // carrying the event name, so unmapped events still show up in Firebase.
            val token = EventCodes.eventCodes["feedback_popup"]
            if (token != null) {
                val event = AdjustEvent(token)
                for (key in bundle.keySet()) {
                    // Bundle.get returns Any?, so a null value becomes the text "null" here
                    // instead of failing.
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            } else {
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val nullBundle = Bundle()
                nullBundle.putString("name", "feedback_popup")
                instance.logEvent("adjust_null", nullBundle)
            }
            Log.i("logEvent", "feedback_popup   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            // Any exception from the reporting block is logged and swallowed, so an analytics
            // failure does not stop the flag and the listeners below from being set up.
            ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
        }

        // Runs after the try/catch, so the popup counts as shown even when reporting failed.
        PrefsStore.feedbackPopShowed = true

        this.binding = PopFeedbackBinding.bind(popupImplView)

        // Clicks within 800 ms of the previous one are ignored
        val ivClose = binding.ivClose
        ivClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = ivClose.tag as? Long
            // When the tag holds no Long, the safe cast gives null and the last time counts as 0,
            // so the first click always passes.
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

        val tvSend = binding.tvSend
        tvSend.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = tvSend.tag as? Long
            if (currentTimeMillis - (lastClickTime ?: 0L) > 800L) {
                ClickTracker.recordClick(currentTimeMillis, tvSend, it, "it")
                // FeedbackActivity is started from the popup's own context, then the popup is
                // dismissed, and only after both is the button event reported.
                context.startActivity(Intent(context, FeedbackActivity::class.java))
                this.dismiss()

                // Reporting for the send button has its own try, so an analytics exception here is
                // logged and does not escape the click listener.
                try {
                    val bundle = Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("feedback_popup_button", bundle)
                    val token = EventCodes.eventCodes["feedback_popup_button"]
                    if (token != null) {
                        val event = AdjustEvent(token)
                        for (key in bundle.keySet()) {
                            event.addCallbackParameter(key, bundle.get(key).toString())
                        }
                        Adjust.trackEvent(event)
                    } else {
                        val instance = FirebaseAnalytics.getInstance(AppState.application)
                        val nullBundle = Bundle()
                        nullBundle.putString("name", "feedback_popup_button")
                        instance.logEvent("adjust_null", nullBundle)
                    }
                    Log.i("logEvent", "feedback_popup_button   " + bundle.toString().replace("Bundle", ""))
                } catch (e: Exception) {
                    ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
            }
        }

    }
}
