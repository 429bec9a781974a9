/*
 * Shows a popup for choosing play quality for the current kind of network, either metered or not,
 * with 1 tied to standardView and 2 tied to highView. When the popup is created, it reads
 * AppState.connectivity.isActiveNetworkMetered to pick the title and the stored value to
 * highlight, either PrefsStore.cellularPlayQuality or wifiPlayQuality. Tapping an option first
 * restyles both options through updateSelection, then stores the choice through setting, then
 * dismisses the popup. setting checks the metered state again at click time, so it writes to
 * whichever preference matches the network at that moment. Analytics go through logEvent, and
 * every click handler is debounced by the file's setOnClick.
 */
package app.popup

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import app.base.BasePopup
import app.config.ConfigManager
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.media.ext.stopPlayer
import app.media.ext.visible
import app.session.ToastUtils
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.databinding.PopPlayQualityBinding
import com.pulsemusicplayer.app.R

class PlayQualityPopup(context: Context) : BasePopup(context) {

    /**
     * Assigned in onCreate, so calling updateSelection before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PopPlayQualityBinding

    override fun getImplLayoutId(): Int = R.layout.pop_play_quality

    override fun onCreate() {
        binding = PopPlayQualityBinding.bind(popupImplView)
        binding.highView.setOnClick {
            // The restyle runs even when setting then returns early because the value did not
            // change.
            updateSelection(2)
            setting(2)
            dismiss()
        }
        binding.standardView.setOnClick {
            updateSelection(1)
            setting(1)
            dismiss()
        }
        binding.ivClose.setOnClick { dismiss() }
        binding.suggest1.visible()
        if (AppState.connectivity.isActiveNetworkMetered) {
            binding.title.text = context.getString(R.string.cellular_play_quality)
            // The !! throws NullPointerException if the stored value is null.
            updateSelection(PrefsStore.cellularPlayQuality.value!!)
            logEvent("cellular_play_quality")
        } else {
            binding.title.text = context.getString(R.string.wifi_play_quality)
            updateSelection(PrefsStore.wifiPlayQuality.value!!)
            logEvent("wifi_play_quality")
        }
    }

    /**
     * For 1, standardView gets the selected styling and highView the unselected styling; 2 swaps
     * them; any other value leaves both views and tvSubscribe unchanged.
     */
    fun updateSelection(quality: Int) {
        when (quality) {
            1 -> {
                binding.highView.shapeDrawableBuilder.setStrokeGradientColors()
                val unselectedBuilder = binding.highView.shapeDrawableBuilder
                unselectedBuilder.setSolidColor(Color.parseColor("#3D3D3D"))
                unselectedBuilder.setSolidGradientColors()
                unselectedBuilder.intoBackground()
                val selectedBuilder = binding.standardView.shapeDrawableBuilder
                selectedBuilder.setSolidColor(Color.parseColor("#1B1B1B"))
                selectedBuilder.setSolidGradientColors()
                // The 2 dp stroke is converted with the system display metrics and truncated; for
                // example, at density 2.75 it gives 5.5, which becomes 5 px.
                selectedBuilder.setStrokeWidth(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics
                ).toInt())
                selectedBuilder.setStrokeGradientColors(
                    Color.parseColor("#FFF126B8"), Color.parseColor("#FF8933FF"), Color.parseColor("#FF4333FF")
                )
                selectedBuilder.intoBackground()
                binding.tvSubscribe.text = context.getString(R.string.enjoy_music_while_saving_data)
            }
            2 -> {
                binding.standardView.shapeDrawableBuilder.setStrokeGradientColors()
                val unselectedBuilder = binding.standardView.shapeDrawableBuilder
                unselectedBuilder.setSolidColor(Color.parseColor("#3D3D3D"))
                unselectedBuilder.setSolidGradientColors()
                unselectedBuilder.intoBackground()
                val selectedBuilder = binding.highView.shapeDrawableBuilder
                selectedBuilder.setStrokeWidth(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics
                ).toInt())
                selectedBuilder.setSolidColor(Color.parseColor("#1B1B1B"))
                selectedBuilder.setSolidGradientColors()
                selectedBuilder.setStrokeGradientColors(
                    Color.parseColor("#FFF126B8"), Color.parseColor("#FF8933FF"), Color.parseColor("#FF4333FF")
                )
                selectedBuilder.intoBackground()
                binding.tvSubscribe.text = context.getString(R.string.restoring_details_to_enhance_immersion)
            }
        }
    }

    /**
     * When the chosen value equals the stored one, it returns before any toast, event or player
     * stop, so those happen only on a real change.
     */
    private fun setting(quality: Int) {
        if (AppState.connectivity.isActiveNetworkMetered) {
            if (PrefsStore.cellularPlayQuality.value == quality) return
            PrefsStore.cellularPlayQuality.value = quality
            if (quality == 2) {
                ToastUtils.show(context.getString(R.string.switched_to_high_quality), 0)
            } else {
                ToastUtils.show(context.getString(R.string.switched_to_standard_quality), 0)
                // Only a switch to standard quality logs an event; a switch to high quality logs
                // nothing.
                logEvent("cellular_quality_SQ")
            }
            // Runs after the preference is written, on every actual change of either preference.
            stopPlayer()
        } else {
            if (PrefsStore.wifiPlayQuality.value == quality) return
            PrefsStore.wifiPlayQuality.value = quality
            if (quality == 2) {
                ToastUtils.show(context.getString(R.string.switched_to_high_quality), 0)
            } else {
                ToastUtils.show(context.getString(R.string.switched_to_standard_quality), 0)
                logEvent("wifi_quality_SQ")
            }
            stopPlayer()
        }
    }

    // Sends the event to Firebase and, when a token is configured for it, to Adjust.
    private fun logEvent(name: String) {
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            FirebaseAnalytics.getInstance(AppState.application).logEvent(name, bundle)
            // The Adjust token is looked up by event name; a name with no token sends an
            // adjust_null Firebase event carrying that name instead.
            EventCodes.eventCodes[name]?.let { token ->
                val event = AdjustEvent(token)
                // Copies each bundle entry, here just device, into the Adjust event as a string
                // callback parameter.
                for (key in bundle.keySet()) {
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            } ?: run {
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val missingTokenBundle = Bundle()
                missingTokenBundle.putString("name", name)
                instance.logEvent("adjust_null", missingTokenBundle)
            }
            Log.i("logEvent", "$name   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: " + e.message)
        }
    }
}

// Ignores clicks that follow the previous accepted click within 800 ms.
private inline fun View.setOnClick(crossinline action: () -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val lastClickTime = tag as? Long
        // A missing or non-Long tag counts as 0, so the first click always passes; with clicks at
        // 1000 and 1500 ms, the second is dropped because 500 is not over 800, and a gap of
        // exactly 800 ms is also dropped.
        if (now - (lastClickTime ?: 0L) > 800L) {
            tag = now
            action()
        }
    }
}
