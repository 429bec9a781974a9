/*
 * A permission callback for the local list. When storage access is granted, it hides the
 * no-permission layout, starts a LocalFileManager scan and reports "allow_storage_IM" to Firebase
 * with the device id. The event is mirrored to Adjust if EventCodes has a token for it. Analytics
 * runs inside try, so a reporting error is only logged and the scan, already started, is
 * unaffected.
 */
package app.ui.discover

import android.os.Bundle
import android.util.Log
import androidx.core.view.isVisible
import app.config.ConfigManager
import app.discover.LocalFileManager
import app.media.ext.EventCodes
import app.startup.AppState
import permission.PermissionCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * 存储权限请求回调：授权后隐藏提示、开始扫描并上报事件。
 */
class StoragePermissionCallback(private val fragment: LocalListFragment) : PermissionCallback {
    override fun onGranted(allGranted: ArrayList<String>, all: Boolean) {
        fragment.binding.noPermissionLayout.isVisible = false
        LocalFileManager.startScan(true)
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            FirebaseAnalytics.getInstance(AppState.application).logEvent("allow_storage_IM", bundle)
            // A missing token falls through to an adjust_null event that names this event.
            val eventName = EventCodes.eventCodes["allow_storage_IM"]
            if (eventName != null) {
                val adjustEvent = AdjustEvent(eventName)
                // Each bundle entry is added as a string callback parameter.
                for (key in bundle.keySet()) {
                    adjustEvent.addCallbackParameter(key, "${bundle.get(key)}")
                }
                Adjust.trackEvent(adjustEvent)
            } else {
                // 未配置 Adjust 事件时记录缺失
                val analytics = FirebaseAnalytics.getInstance(AppState.application)
                val nameBundle = Bundle()
                nameBundle.putString("name", "allow_storage_IM")
                analytics.logEvent("adjust_null", nameBundle)
            }
            Log.i(
                "logEvent",
                "allow_storage_IM   ${bundle.toString().replace("Bundle", "")}"
            )
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: ${e.message}")
        }
    }

    /**
     * A denial changes nothing: the no-permission layout stays as it was and no scan starts.
     */
    override fun onDenied(denied: ArrayList<String>) {

    }
}
