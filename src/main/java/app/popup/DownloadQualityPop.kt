/*
 * Shows a popup for choosing download quality: one of two cards is highlighted and the choice is
 * stored as 1 or 2 in the preference for the current network type. onCreate reads device storage
 * to fill a usage bar, preselects high quality when more than 3 GB is free and standard otherwise,
 * then wires the click handlers. The confirm button saves the selection under the metered or
 * unmetered key, logs it to Firebase Analytics and Adjust, runs the caller's callback and
 * dismisses. A companion flag records whether an instance is open.
 */
package app.popup

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.StatFs
import android.util.Log
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.databinding.PopDownloadQualityBinding
import com.pulsemusicplayer.app.R
import app.startup.AppState
import app.config.ConfigManager
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.media.ext.ViewUtils
import app.base.BasePopup

/**
 * The block callback runs only after a confirmed choice has been saved, not when the popup is
 * closed with the close icon.
 */
class DownloadQualityPop(context :Context,val block: () -> Unit):BasePopup(context) {

    /**
     * Bound in onCreate, so selectQuality must not be called before then.
     */
    lateinit var binding :PopDownloadQualityBinding
    /**
     * Stays 0 until selectQuality runs, but onCreate always sets it to 1 or 2 before any click can
     * happen.
     */
    var selected :Int= 0
    /**
     * Only 1 and 2 are handled; any other value leaves the cards, subtitle and selected unchanged.
     */
    fun selectQuality(quality :Int){
        when(quality){
            // The chosen card gets a gradient stroke and the other card loses its stroke by
            // receiving an empty gradient list.
            2->{
                binding.standardView.shapeDrawableBuilder.run {
                    this.setStrokeGradientColors()
                    this.setSolidColor(Color.parseColor("#3D3D3D"))
                    this.setSolidGradientColors()
                    this.intoBackground()
                }
                binding.highView.shapeDrawableBuilder.run {
                    this.setSolidColor(Color.parseColor("#1B1B1B"))
                    this.setSolidGradientColors()
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is a 2 dp stroke converted to
                    // pixels with the system display metrics.
                    this.setStrokeWidth(android.util.TypedValue.applyDimension(1, 2f, android.content.res.Resources.getSystem().displayMetrics).toInt())
                    this.setStrokeGradientColors(Color.parseColor("#FFF126B8"),Color.parseColor("#FF8933FF"),Color.parseColor("#FF4333FF"))
                    this.intoBackground()
                }
                binding.tvSubscribe.text = context.getString(R.string.restoring_details_to_enhance_immersion)
                selected = 2
            }
            1 ->{
                binding.highView.shapeDrawableBuilder.run {
                    this.setStrokeGradientColors()
                    this.setSolidColor(Color.parseColor("#3D3D3D"))
                    this.setSolidGradientColors()
                    this.intoBackground()
                }
                binding.standardView.shapeDrawableBuilder.run {
                    this.setSolidColor(Color.parseColor("#1B1B1B"))
                    this.setSolidGradientColors()
                    this.setStrokeWidth(android.util.TypedValue.applyDimension(1, 2f, android.content.res.Resources.getSystem().displayMetrics).toInt())
                    this.setStrokeGradientColors(Color.parseColor("#FFF126B8"),Color.parseColor("#FF8933FF"),Color.parseColor("#FF4333FF"))
                    this.intoBackground()
                }
                binding.tvSubscribe.text = context.getString(R.string.enjoy_music_while_saving_data)
                selected = 1
            }
        }
    }

    override fun onCreate() {
        binding = PopDownloadQualityBinding.bind(popupImplView)
        val stat = StatFs("/storage/emulated/0")

        // Bytes divided by 1024^3 give GiB; the Int product 1073741824 still fits in an Int, so
        // the divisor does not overflow.
        val free = stat.availableBytes.toDouble() / (1024 * 1024 * 1024)
        val total = stat.totalBytes.toDouble() / (1024 * 1024 * 1024)
        val used = total - stat.availableBytes.toDouble() / (1024 * 1024 * 1024)
        // Scaling by 1000 keeps three decimals in the integer progress bar; for example, a 64.0
        // total with 10.0 available gives max 64000 and progress 54000, shown as 54.00GB/64.00GB.
        binding.progressBar.max = (total*1000).toInt()
        binding.progressBar.progress = (used*1000).toInt()
        val totalVal = "%.2f".format(total)
        val usedVal = "%.2f".format(used)
        binding.tvStorage.text = usedVal + "GB/" + totalVal + "GB " + context.getString(R.string.used)
        // With the 10.0 free from that example the high-quality card is preselected; at exactly
        // 3.0 free the standard card is chosen.
        if(free>3){
            ViewUtils.show(binding.suggest1)
            selectQuality(2)

        }else{
            ViewUtils.show(binding.suggest2)
            selectQuality(1)
        }
        // each listener ignores taps that come within 800 ms of the last accepted one
        val highView = binding.highView
        highView.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - ((highView.tag as? Long) ?: 0L) > 800L) {
                highView.tag = now
                selectQuality(2)
            }
        }

        val standardView = binding.standardView
        standardView.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - ((standardView.tag as? Long) ?: 0L) > 800L) {
                standardView.tag = now
                selectQuality(1)
            }
        }

        val tvCreate = binding.tvCreate
        tvCreate.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - ((tvCreate.tag as? Long) ?: 0L) > 800L) {
                tvCreate.tag = now
                // The same metered check as the title decides which preference the selection is
                // written to, so the saved key matches the title the user saw.
                if(AppState.connectivity.isActiveNetworkMetered){
                    PrefsStore.cellularDownloadQuality = selected
                    try {
                        val bundle = Bundle()
                        bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                        // 2 is reported as HQ, and every other value, including 1, as SQ.
                        bundle.putString("type", if (selected==2)"HQ" else "SQ")
                        FirebaseAnalytics.getInstance(AppState.application).logEvent("cellular_download_quality  ", bundle)
                        // The Adjust token is looked up by the same name as the Firebase event; if
                        // it is missing, an adjust_null event records the name instead.
                        val token = EventCodes.eventCodes["cellular_download_quality  "]
                        if (token != null) {
                            val event = AdjustEvent(token)
                            // Every bundle entry, device and type, is copied into the Adjust event
                            // as a callback parameter.
                            for (key in bundle.keySet()) {
                                event.addCallbackParameter(key, bundle.get(key).toString())
                            }
                            Adjust.trackEvent(event)
                        } else {
                            val nullBundle = Bundle()
                            nullBundle.putString("name", "cellular_download_quality  ")
                            FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", nullBundle)
                        }
                        Log.i("logEvent", "cellular_download_quality     " + bundle.toString().replace("Bundle", ""))
                    } catch (e: Exception) {
                        Log.e("AudioPlayer", "logEvent: ${e.message}")
                    }

                }else{
                    PrefsStore.wifiDownloadQuality = selected
                    try {
                        val bundle = Bundle()
                        bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                        bundle.putString("type", if (selected==2)"HQ" else "SQ")
                        FirebaseAnalytics.getInstance(AppState.application).logEvent("wifi_download_quality ", bundle)
                        val token = EventCodes.eventCodes["wifi_download_quality "]
                        if (token != null) {
                            val event = AdjustEvent(token)
                            for (key in bundle.keySet()) {
                                event.addCallbackParameter(key, bundle.get(key).toString())
                            }
                            Adjust.trackEvent(event)
                        } else {
                            val nullBundle = Bundle()
                            nullBundle.putString("name", "wifi_download_quality ")
                            FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", nullBundle)
                        }
                        Log.i("logEvent", "wifi_download_quality    " + bundle.toString().replace("Bundle", ""))
                    } catch (e: Exception) {
                        Log.e("AudioPlayer", "logEvent: ${e.message}")
                    }
                }
                // The callback runs before dismiss, after the preference has been saved, so it can
                // read the new value.
                block()
                dismiss()
            }
        }
        val ivClose = binding.ivClose
        ivClose.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - ((ivClose.tag as? Long) ?: 0L) > 800L) {
                ivClose.tag = now
                dismiss()
            }
        }

        // The title is set from the network state at creation and is not updated if that state
        // changes while the popup is open.
        if(AppState.connectivity.isActiveNetworkMetered){
            binding.title.text = context.getString(R.string.cellular_download_quality)
        }else{
            binding.title.text = context.getString(R.string.wifi_download_quality)

        }
        // Set at the end of onCreate and cleared in onDismiss; because it sits in the companion
        // object, all instances share it.
        isShowing =true
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_download_quality

    }
    companion object{
        var isShowing :Boolean = false
    }
    override fun onDismiss() {
        isShowing = false
    }



}
