/*
 * Builds and shows a confirmation popup for downloading a list of songs, and decides what
 * confirming does. On confirm, a reward ad that is already valid is shown at once. Otherwise a
 * loading popup that cannot be cancelled waits, then either shows the ad or shows a timeout toast.
 * Both ad paths log reward_play_count and All_download_reward_IM to Firebase, and to Adjust when a
 * token is mapped. Every confirm then also logs All_download_button_CK. Because the class is a
 * function object, each invoke builds a new dialog.
 */
package app.media.ext

import android.os.Bundle
import android.util.Log
import ads.AdController
import ads.isAdValid
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import app.config.ConfigManager.getDeviceId
import com.obrenia.music.ad.AdHostContext
import com.lxj.xpopup.core.PopupInfo
import app.popup.DownloadAllPop
import app.popup.LoadingPop
import app.startup.AppState
import app.session.ToastUtils
import app.media.ext.DownloadRewardHandler
import app.media.ext.DownloadRewardHandlerAlt
import app.session.ErrorLogger

/**
 * Implementing () -> DownloadAllPop lets an instance be used wherever a dialog-producing lambda is
 * expected. Each call creates, shows and returns its own popup.
 */
class DownloadDialogProvider(val context: AdHostContext, val source: String, val songs: List<SongEntity>) : () -> DownloadAllPop {
    override fun invoke(): DownloadAllPop {
        // The dialog receives only the song count. The list itself goes to the reward handlers.
        val dialog = DownloadAllPop(context, songs.size)
        val ctx = context
        val list = songs
        val src = source
        // Runs once per confirm tap. After the ready or loading branch, execution falls through to
        // the All_download_button_CK logging at the end.
        dialog.onConfirm = {
            // Show the reward ad right away if one is ready, otherwise wait for it to load first
            if ("reward".isAdValid()) {
                try {
                    Bundle().apply {
                        // Every event in this file carries the device id next to its own key.
                        putString("device", getDeviceId(AppState.application))
                        putString("source", "download all")
                    }.also {
                        FirebaseAnalytics.getInstance(AppState.application).logEvent("reward_play_count", it)
                        // When no Adjust token is mapped for the event name, an adjust_null
                        // Firebase event that carries the missing name is logged instead.
                        AdjustEvents.eventTokens[("reward_play_count")]?.let { token ->
                            Adjust.trackEvent(AdjustEvent(token).apply { for (key in it.keySet()) addCallbackParameter(key, it[key].toString()) })
                        } ?: run { FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply { putString("name", "reward_play_count") }) }
                        // Removes the word Bundle from the printed extras. For example,
                        // "Bundle[{source=x}]" is logged as "[{source=x}]".
                        Log.i("logEvent", "reward_play_count   ${it.toString().replace("Bundle", "")}")
                    }
                } catch (e: Exception) {
                    // Any logging exception is caught here, so an analytics failure still lets the
                    // ad below be shown.
                    ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
                // The ready path passes DownloadRewardHandler and the loaded path passes
                // DownloadRewardHandlerAlt. Both get the same context, source and song list.
                AdController.showReward(AdPlace.dareward, ctx, AdScene.dareward, DownloadRewardHandler(ctx, src, list))
                ctx.getString(R.string.reward_toast).let { text -> ToastUtils.show(text, "getString(R.string.reward_toast)", text, 0) }
                // In this branch the dismiss comes after showReward and the toast. The loaded
                // branch dismisses before its toast.
                dialog.dismiss()
                try {
                    Bundle().apply {
                        putString("device", getDeviceId(AppState.application))
                        // Unlike reward_play_count above, which uses the fixed text "download
                        // all", this event reports the provider's source.
                        putString("source", src)
                    }.also {
                        FirebaseAnalytics.getInstance(AppState.application).logEvent("All_download_reward_IM", it)
                        AdjustEvents.eventTokens[("All_download_reward_IM")]?.let { token ->
                            Adjust.trackEvent(AdjustEvent(token).apply { for (key in it.keySet()) addCallbackParameter(key, it[key].toString()) })
                        } ?: run { FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply { putString("name", "All_download_reward_IM") }) }
                        Log.i("logEvent", "All_download_reward_IM   ${it.toString().replace("Bundle", "")}")
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
            } else {
                // The Boolean passed to this callback chooses the outcome. True logs the events
                // and shows the ad with the alternate handler. False only shows a toast.
                val task = LoadingPop(ctx) {
                    if (it) {
                        try {
                            Bundle().apply {
                                putString("device", getDeviceId(AppState.application))
                                putString("source", "download all")
                            }.also { params ->
                                FirebaseAnalytics.getInstance(AppState.application).logEvent("reward_play_count", params)
                                AdjustEvents.eventTokens["reward_play_count"]?.let { token ->
                                    Adjust.trackEvent(AdjustEvent(token).apply { for (key in params.keySet()) addCallbackParameter(key, params[key].toString()) })
                                } ?: run { FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply { putString("name", "reward_play_count") }) }
                                Log.i("logEvent", "reward_play_count   ${params.toString().replace("Bundle", "")}")
                            }
                        } catch (e: Exception) {
                            ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
                        }
                        // Same place, scene, context, source and songs as the ready path. Only the
                        // handler class differs.
                        AdController.showReward(AdPlace.dareward, ctx, AdScene.dareward, DownloadRewardHandlerAlt(ctx, src, list))
                        dialog.dismiss()
                        ctx.getString(R.string.reward_toast).let { text -> ToastUtils.show(text, "getString(R.string.reward_toast)", text, 0) }
                        try {
                            Bundle().apply {
                                putString("device", getDeviceId(AppState.application))
                                putString("source", src)
                            }.also { params ->
                                FirebaseAnalytics.getInstance(AppState.application).logEvent("All_download_reward_IM", params)
                                AdjustEvents.eventTokens["All_download_reward_IM"]?.let { token ->
                                    Adjust.trackEvent(AdjustEvent(token).apply { for (key in params.keySet()) addCallbackParameter(key, params[key].toString()) })
                                } ?: run { FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply { putString("name", "All_download_reward_IM") }) }
                                Log.i("logEvent", "All_download_reward_IM   ${params.toString().replace("Bundle", "")}")
                            }
                        } catch (e: Exception) {
                            ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
                        }
                    } else {
                        // The download dialog is not dismissed on this path, so it stays open and
                        // the user can confirm again.
                        ctx.getString(R.string.loading_timeout).let { text -> ToastUtils.show(text, "getString(R.string.loading_timeout)", text, 0) }
                    }
                }
                // Touching outside and pressing back are both disabled, so the user cannot close
                // the loading popup while it waits.
                task.popupInfo = PopupInfo().apply {
                    isDismissOnTouchOutside = false
                    isDismissOnBackPressed = false
                    hasShadowBg = true
                }
                // The click event below is logged in this same pass through onConfirm. It does not
                // wait for the loading callback.
                task.show()

            }
            try {
                Bundle().apply {
                    putString("device", getDeviceId(AppState.application))
                    // This event stores the source under the key "yes" rather than "source".
                    putString("yes", src)
                }.also {
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("All_download_button_CK", it)
                    AdjustEvents.eventTokens[("All_download_button_CK")]?.let { token ->
                        Adjust.trackEvent(AdjustEvent(token).apply { for (key in it.keySet()) addCallbackParameter(key, it[key].toString()) })
                    } ?: run { FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply { putString("name", "All_download_button_CK") }) }
                    Log.i("logEvent", "All_download_button_CK   ${it.toString().replace("Bundle", "")}")
                }
            } catch (e: Exception) {
                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
        // Unlike the loading popup, this dialog closes on an outside touch. AdDismissListener
        // receives the dialog, context and source.
        dialog.popupInfo = PopupInfo().apply {
            isDismissOnTouchOutside = true
            hasShadowBg = true
            xPopupCallback = AdDismissListener(dialog, ctx, source)
        }
        dialog.show()
        // The returned dialog is the one already shown above.
        return dialog
    }
}
