/*
 * Handles the discovery import entry. When the stored ytbCookie is empty, it first shows LoginPop
 * and hands it StartImportAction, which opens ImportActivity when invoked. Otherwise it opens
 * ImportActivity directly. In both cases it then reports a "discovery_import" event with the
 * device id to Firebase, and also to Adjust when EventCodes maps a token for it.
 */
package app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.popup.LoginPop
import com.drake.brv.BindingAdapter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import app.session.ErrorLogger
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.activity.ImportActivity
import kotlin.jvm.internal.Lambda

internal class DiscoveryImportAction(private val fragment: DiscoverFragment) : Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // 为空时先弹出 LoginPop，否则直接打开导入页面
        if (PrefsStore.ytbCookie.length == 0) {
            this.fragment.requireContext()
            val info = PopupInfo()
            val loginPop: BasePopupView = LoginPop(this.fragment.requireContext(), StartImportAction(this.fragment))
            loginPop.popupInfo = info
            loginPop.show()
        } else {
            val context = this.fragment.requireContext()
            val intent = Intent(context, ImportActivity::class.java)
            context.startActivity(intent)
        }

        try {
            val bundle = Bundle()

            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            FirebaseAnalytics.getInstance(AppState.application).logEvent("discovery_import", bundle)
            // Without an Adjust token, an "adjust_null" Firebase event carrying the name
            // "discovery_import" is sent instead, so the unmapped event is still visible in
            // Firebase.
            val adjustEvent = EventCodes.eventCodes["discovery_import"]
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
                nullBundle.putString("name", "discovery_import")
                instance.logEvent("adjust_null", nullBundle)
            }
            Log.i("logEvent", "discovery_import   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
        }

    }
}
