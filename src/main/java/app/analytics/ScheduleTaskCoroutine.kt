/*
 * Runs a loop that never returns: it sends local push notifications on a weekly schedule, counts
 * foreground use toward a feedback popup, and reports how long the loop was stopped. On entry it
 * compares the persisted PrefsStore.deadTime with the clock and may log a dead_duration event; it
 * then waits one tick and repeats. Each day's branch is tried only for non-organic users who are
 * in the background and have granted notification permission. Inside a branch, every block is
 * gated by the receiver's unlock timeout and by its own ScreenStateReceiver.isWithinHours pair.
 * After the schedule, foreground seconds are added to PrefsStore.userUsageDuration. Last, deadTime
 * is stamped, and the next start reads that value.
 */
package app.analytics

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.HomeActivity
import com.pulsemusicplayer.app.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import com.lxj.xpopup.core.PopupInfo
import app.config.ConfigManager
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.media.ext.ViewUtils
import app.media.ext.parseSongList
import app.permission.PermissionRequest
import app.popup.FeedbackPopup
import app.startup.AppState

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.random.Random

/**
 * Periodically sends scheduled push notifications and shows the feedback popup.
 *
 * This function runs in an infinite loop, ticking every 20 seconds:
 * 1. Notification: Sends notifications based on the day of the week and the time of day.
 * 2. Feedback Popup: Counts the running time and shows the feedback popup once the configured feedback time is reached.
 * 3. Calculation: Logs how long the task was not running (`dead_duration`).
 *
 * @param receiver The receiver whose state gates the scheduled notifications.
 */
suspend fun CoroutineScope.scheduleTaskCoroutine(receiver: ScreenStateReceiver) {
    // deadTime is stamped at the end of every tick, so a non-zero value is roughly when the loop
    // last ran before the process stopped. Zero means no tick has been stored yet, and then
    // nothing is reported.
    if (PrefsStore.deadTime != 0L) {
        // Whole minutes since that stamp, truncated by integer division. A stamp at 10:00:00 and a
        // start at 10:05:30 give 330000 / 60000 = 5, which is reported as "5 min".
        val i = (System.currentTimeMillis() - PrefsStore.deadTime) / 60000
        // A gap under a minute gives 0 and a clock set back gives a negative value, so neither is
        // reported.
        if (i > 0) {
            // Any exception from the analytics calls is logged and swallowed, so the scheduler
            // loop below still starts.
            try {
                val bundle = Bundle()
                bundle.putString(
                    "device",
                    ConfigManager.getDeviceId(AppState.application)
                )
                bundle.putString("duration", "$i min")
                FirebaseAnalytics.getInstance(AppState.application).logEvent("dead_duration", bundle)
                // The Adjust token comes from EventCodes.eventCodes. When it exists, each bundle
                // entry becomes a callback parameter, so the Adjust event carries the same values
                // as the Firebase event.
                EventCodes.eventCodes["dead_duration"]?.let {
                    val event = AdjustEvent(it)
                    for (key: String in bundle.keySet()) {
                        event.addCallbackParameter(
                            key,
                            bundle.get(key).toString()
                        )
                    }
                    Adjust.trackEvent(event)
                    // The let block ends in Unit, so its value is non-null after tracking. The
                    // elvis branch therefore runs only when the map has no token, and it then logs
                    // an adjust_null event naming the missing one.
                    Unit
                } ?: FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                    putString("name", "dead_duration")
                })

                // Strips the class name from Bundle.toString so the log line shows just the bundle
                // contents after the event name.
                Log.i("logEvent", "dead_duration   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                Log.e("AudioPlayer", "logEvent: ${e.message}")
            }
        }
    }

    // delay is a cancellation point. The loop below has no break, so cancelling the calling scope
    // at one of these delays, or an uncaught exception, is the only way the function ends.
    delay(20_000)
    while (true) {
        // If any of the three conditions fails, the whole weekly schedule is skipped for this
        // tick. Usage counting and the deadTime stamp further down still run.
        if (!AppState.isOrganicUser() && AppState.inBackground && PermissionRequest.isGranted(
                AppState.application,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            // Calendar.getInstance uses the device's default time zone, so the branch follows the
            // local day. Each day has two blocks, and each block re-checks
            // receiver.isUnlockTimeoutExpired. The second block runs whether or not the first one
            // showed anything.
            when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> {
                    // Sunday shows notification 5 with the (22, 30) window. It then tries the
                    // numbered PushNotifier helpers with the (12, 30) window.
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(22, 30)) {
                            // The labelled run block lets the cooldown check leave with
                            // return@notification5. That skips only this notification, and the
                            // rest of the tick continues.
                            run notification5@{
                                // Skipped while the last notification is still within its cooldown
                                if (PrefsStore.notification5Showed) {
                                    // While notification 5 is flagged as shown, it is repeated
                                    // only after the cooldown measured from notificationShowTime
                                    // has passed. The flag is then cleared and the notification
                                    // shown again.
                                    if (ViewUtils.isWithinCooldown(
                                            PrefsStore.notificationShowTime
                                        )
                                    ) return@notification5
                                    PrefsStore.notification5Showed = false
                                }
                                // Request code 5 keeps this PendingIntent distinct from the ones
                                // for notifications 1, 2 and 4. Those also target HomeActivity and
                                // differ only by extras, and Android treats PendingIntents with
                                // the same component and request code as one.
                                PushNotifier.showNotification(
                                    AppState.application
                                        .getString(R.string.notification5_title),
                                    AppState.application
                                        .getString(R.string.notification5_content),
                                    PendingIntent.getActivity(
                                        AppState.application,
                                        5,
                                        Intent(
                                            AppState.application,
                                            HomeActivity::class.java
                                        )
                                            .apply {
                                                // HomeActivity receives the notification number as
                                                // an int extra named notification.
                                                putExtra("notification", 5)
                                            },
                                        PushNotifier.getPendingIntentFlags()
                                    )
                                )
                                // The flag is set after showNotification returns. From the next
                                // tick on, the cooldown check above decides whether notification 5
                                // may be shown again.
                                PrefsStore.notification5Showed = true
                                // Reporting follows the startup report. A push5_IM impression with
                                // the device id goes to Firebase, then to Adjust if a token
                                // exists, otherwise adjust_null is logged. Failures are only
                                // logged.
                                try {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "device",
                                        ConfigManager.getDeviceId(AppState.application)
                                    )
                                    FirebaseAnalytics.getInstance(AppState.application).logEvent("push5_IM", bundle)
                                    EventCodes.eventCodes["push5_IM"]?.let {
                                        val event = AdjustEvent(it)
                                        for (key: String in bundle.keySet()) {
                                            event.addCallbackParameter(
                                                key,
                                                bundle.get(key).toString()
                                            )
                                        }
                                        Adjust.trackEvent(event)
                                        Unit
                                    } ?: FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                                            putString("name", "push5_IM")
                                        })
                                    Log.i(
                                        "logEvent",
                                        "push5_IM   " + bundle.toString().replace("Bundle", "")
                                    )
                                } catch (e: Exception) {
                                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                                }
                            }
                        }
                    }
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(12, 30)) {
                            // Kotlin's when evaluates its conditions in order and stops at the
                            // first true one, so helpers after it are not called that tick.
                            // EnableSetFive runs once only when some helper returns true. If all
                            // six return false, nothing else happens.
                            when {
                                PushNotifier.showPushNotification13() -> EnableSetFive.invoke()
                                PushNotifier.showPushNotification10() -> EnableSetFive.invoke()
                                PushNotifier.showPushNotification8() -> EnableSetFive.invoke()
                                PushNotifier.showPushNotification9() -> EnableSetFive.invoke()
                                PushNotifier.showPushNotification11() -> EnableSetFive.invoke()
                                PushNotifier.showPushNotification6() -> EnableSetFive.invoke()
                            }
                        }
                    }
                }

                // Monday shows notification 1 in the (8, 0) window. It also calls
                // showPushNotification13 on its own in the (17, 0) window.
                Calendar.MONDAY -> {
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(8, 0)) {
                            run notification1@{
                                // This uses the same cooldown rule as notification 5, measured
                                // from the same notificationShowTime value.
                                if (PrefsStore.notification1Showed) {
                                    if (ViewUtils.isWithinCooldown(
                                            PrefsStore.notificationShowTime
                                        )
                                    ) return@notification1
                                    PrefsStore.notification1Showed = false
                                }
                                // Request code 1 and the notification extra 1 tie a tap back to
                                // this notification, separate from the other fixed-text
                                // notifications.
                                PushNotifier.showNotification(
                                    AppState.application
                                        .getString(R.string.notification1_title),
                                    AppState.application
                                        .getString(R.string.notification1_content),
                                    PendingIntent.getActivity(
                                        AppState.application,
                                        1,
                                        Intent(
                                            AppState.application,
                                            HomeActivity::class.java
                                        )
                                            .apply {
                                                putExtra("notification", 1)
                                            },
                                        PushNotifier.getPendingIntentFlags()
                                    )
                                )
                                PrefsStore.notification1Showed = true
                                // Same impression reporting as for notification 5, under the event
                                // name push1_IM.
                                try {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "device",
                                        ConfigManager.getDeviceId(AppState.application)
                                    )
                                    FirebaseAnalytics.getInstance(AppState.application).logEvent("push1_IM", bundle)
                                    EventCodes.eventCodes["push1_IM"]?.let {
                                        val event = AdjustEvent(it)
                                        for (key: String in bundle.keySet()) {
                                            event.addCallbackParameter(
                                                key,
                                                bundle.get(key).toString()
                                            )
                                        }
                                        Adjust.trackEvent(event)
                                        Unit
                                    } ?: FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                                            putString("name", "push1_IM")
                                        })
                                    Log.i(
                                        "logEvent",
                                        "push1_IM   " + bundle.toString().replace("Bundle", "")
                                    )
                                } catch (e: Exception) {
                                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                                }
                            }
                        }
                    }
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(17, 0)) {
                            // The Boolean result is ignored here, so Monday has no EnableSet
                            // follow-up, unlike the when chains on other days.
                            PushNotifier.showPushNotification13()
                        }
                    }
                }

                // Tuesday shows notification 2, built from the stored song chart, in the (10, 30)
                // window. It runs the chain ending in EnableSetOne in the (20, 0) window.
                Calendar.TUESDAY -> {
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(10, 30)) {
                            // PrefsStore.songChart is parsed again on every tick. A null result
                            // skips notification 2 entirely and leaves its flag untouched.
                            val parseSongList = PrefsStore.songChart.parseSongList()
                            if (parseSongList != null) {
                                run notification2@{
                                    if (PrefsStore.notification2Showed) {
                                        if (ViewUtils.isWithinCooldown(
                                                PrefsStore.notificationShowTime
                                            )
                                        ) return@notification2
                                        PrefsStore.notification2Showed = false
                                    }
                                    // The title is an escaped character prefix, then today's date
                                    // in the default locale (for example "March 7"), a " | "
                                    // separator and the localized title string.
                                    val title = "\uD83D\uDD25" + SimpleDateFormat("MMMM d").format(
                                        Calendar.getInstance().time
                                    ) + " | " + AppState.application.getString(R.string.notification2_title)
                                    // Random.nextDouble(1.1, 3.9) returns a value from 1.1 up to,
                                    // but not including, 3.9. The #.# pattern keeps at most one
                                    // decimal and drops a trailing zero, so 2.46 becomes "2.5" and
                                    // 2.04 becomes "2".
                                    val percent = DecimalFormat("#.#").format(
                                        Random.nextDouble(
                                            1.1,
                                            3.9
                                        )
                                    )
                                    // One song is chosen uniformly from the parsed list with
                                    // Kotlin's default Random. That song is used for both the text
                                    // and the tap Intent.
                                    val song = parseSongList.random<SongEntity>(Random)
                                    // The body joins the percent, the localized content text and
                                    // the song as 《title》-artist. For example, "2.5" is followed
                                    // by the content string and then " 《Song》-Artist".
                                    PushNotifier.showNotification(
                                        title,
                                        percent + AppState.application
                                            .getString(R.string.notification2_content) + " 《" + song.title + "》-" + song.artistName,
                                        PendingIntent.getActivity(
                                            AppState.application,
                                            2,
                                            Intent(
                                                AppState.application,
                                                HomeActivity::class.java
                                            )
                                                .apply {
                                                    putExtra("notification", 2)
                                                    // The chosen SongEntity travels inside the Intent,
                                                    // so its type must be one that Intent.putExtra
                                                    // accepts, such as Parcelable or Serializable.
                                                    putExtra("song", song)
                                                },
                                            PushNotifier.getPendingIntentFlags()
                                        )
                                    )
                                    PrefsStore.notification2Showed = true
                                    // Same impression reporting as the other notifications, under
                                    // the event name push2_IM.
                                    try {
                                        val bundle = Bundle()
                                        bundle.putString(
                                            "device",
                                            ConfigManager.getDeviceId(AppState.application)
                                        )
                                        FirebaseAnalytics.getInstance(AppState.application).logEvent("push2_IM", bundle)
                                        EventCodes.eventCodes["push2_IM"]?.let {
                                            val event = AdjustEvent(it)
                                            for (key: String in bundle.keySet()) {
                                                event.addCallbackParameter(
                                                    key,
                                                    bundle.get(key).toString()
                                                )
                                            }
                                            Adjust.trackEvent(event)
                                            Unit
                                        } ?: FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                                                    putString("name", "push2_IM")
                                                })
                                        Log.i(
                                            "logEvent",
                                            "push2_IM   " + bundle.toString().replace("Bundle", "")
                                        )
                                    } catch (e: Exception) {
                                        Log.e("AudioPlayer", "logEvent: ${e.message}")
                                    }
                                }
                            }
                        }
                    }
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(20, 0)) {
                            // Tuesday's chain tries 14, 8, 9, 10, 11 and 6 in that order. As on
                            // Sunday, each later helper runs only while the earlier ones return
                            // false, and a true result ends in EnableSetOne.
                            when {
                                PushNotifier.showPushNotification14() -> EnableSetOne.invoke()
                                PushNotifier.showPushNotification8() -> EnableSetOne.invoke()
                                PushNotifier.showPushNotification9() -> EnableSetOne.invoke()
                                PushNotifier.showPushNotification10() -> EnableSetOne.invoke()
                                PushNotifier.showPushNotification11() -> EnableSetOne.invoke()
                                PushNotifier.showPushNotification6() -> EnableSetOne.invoke()
                            }
                        }
                    }
                }

                // Friday calls showPushNotification7 alone in the (10, 30) window. It runs the
                // chain ending in EnableSetThree in the (17, 0) window, where 13 is tried first.
                Calendar.FRIDAY -> {
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(10, 30)) {
                            PushNotifier.showPushNotification7()
                        }
                    }
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(17, 0)) {
                            when {
                                PushNotifier.showPushNotification13() -> EnableSetThree.invoke()
                                PushNotifier.showPushNotification11() -> EnableSetThree.invoke()
                                PushNotifier.showPushNotification8() -> EnableSetThree.invoke()
                                PushNotifier.showPushNotification9() -> EnableSetThree.invoke()
                                PushNotifier.showPushNotification10() -> EnableSetThree.invoke()
                                PushNotifier.showPushNotification6() -> EnableSetThree.invoke()
                            }
                        }
                    }
                }

                // Thursday has no when chain. showPushNotification6 is called in the (10, 30)
                // window and showPushNotification14 in the (15, 0) window, and both results are
                // ignored.
                Calendar.THURSDAY -> {
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(10, 30)) {
                            PushNotifier.showPushNotification6()

                        }
                    }
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(15, 0)) {
                            PushNotifier.showPushNotification14()
                        }
                    }
                }

                // Saturday checks showPushNotification3 in the (20, 0) window first, then the
                // chain ending in EnableSetFour in the (15, 0) window. This chain tries 12 last,
                // where other days try 6.
                Calendar.SATURDAY -> {
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(20, 0)) {
                            PushNotifier.showPushNotification3()
                        }
                    }
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(15, 0)) {
                            when {
                                PushNotifier.showPushNotification14() -> EnableSetFour.invoke()
                                PushNotifier.showPushNotification8() -> EnableSetFour.invoke()
                                PushNotifier.showPushNotification9() -> EnableSetFour.invoke()
                                PushNotifier.showPushNotification10() -> EnableSetFour.invoke()
                                PushNotifier.showPushNotification11() -> EnableSetFour.invoke()
                                PushNotifier.showPushNotification12() -> EnableSetFour.invoke()
                            }
                        }
                    }
                }

                // Wednesday shows notification 4 in the (12, 30) window. It runs the chain ending
                // in EnableSetTwo in the (22, 30) window.
                Calendar.WEDNESDAY -> {
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(12, 30)) {
                            run notification4@{
                                // This uses the same cooldown rule as notification 5, measured
                                // from notificationShowTime.
                                if (PrefsStore.notification4Showed) {
                                    if (ViewUtils.isWithinCooldown(
                                            PrefsStore.notificationShowTime
                                        )
                                    ) return@notification4
                                    PrefsStore.notification4Showed = false
                                }
                                // Request code 4 and the notification extra 4 identify this
                                // notification when it is tapped.
                                PushNotifier.showNotification(
                                    AppState.application
                                        .getString(R.string.notification4_title),
                                    AppState.application
                                        .getString(R.string.notification4_content),
                                    PendingIntent.getActivity(
                                        AppState.application,
                                        4,
                                        Intent(
                                            AppState.application,
                                            HomeActivity::class.java
                                        )
                                            .apply {
                                                putExtra("notification", 4)
                                            },
                                        PushNotifier.getPendingIntentFlags()
                                    )
                                )
                                PrefsStore.notification4Showed = true
                                // Same impression reporting as the other notifications, under the
                                // event name push4_IM.
                                try {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "device",
                                        ConfigManager.getDeviceId(AppState.application)
                                    )
                                    FirebaseAnalytics.getInstance(AppState.application).logEvent("push4_IM", bundle)
                                    EventCodes.eventCodes["push4_IM"]?.let {
                                        val event = AdjustEvent(it)
                                        for (key: String in bundle.keySet()) {
                                            event.addCallbackParameter(
                                                key,
                                                bundle.get(key).toString()
                                            )
                                        }
                                        Adjust.trackEvent(event)
                                        Unit
                                    } ?: FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                                            putString("name", "push4_IM")
                                        })
                                    Log.i(
                                        "logEvent",
                                        "push4_IM   " + bundle.toString().replace("Bundle", "")
                                    )
                                } catch (e: Exception) {
                                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                                }
                            }
                        }
                    }
                    if (receiver.isUnlockTimeoutExpired()) {
                        if (ScreenStateReceiver.isWithinHours(22, 30)) {
                            // This chain tries 13, 10, 8, 9, 11 and 12 in that order. The first
                            // helper that returns true triggers EnableSetTwo, and the rest are not
                            // called.
                            when {
                                PushNotifier.showPushNotification13() -> EnableSetTwo.invoke()
                                PushNotifier.showPushNotification10() -> EnableSetTwo.invoke()
                                PushNotifier.showPushNotification8() -> EnableSetTwo.invoke()
                                PushNotifier.showPushNotification9() -> EnableSetTwo.invoke()
                                PushNotifier.showPushNotification11() -> EnableSetTwo.invoke()
                                PushNotifier.showPushNotification12() -> EnableSetTwo.invoke()
                            }
                        }
                    }
                }
            }
        }

        // Usage is counted only on foreground ticks and does not depend on the notification gate
        // above. Background ticks never move the feedback threshold.
        if (!AppState.inBackground) {
            // Counts seconds, 20 per tick, and persists across restarts. It accumulates only while
            // the app is in the foreground.
            var counter = PrefsStore.userUsageDuration + 20
            // feedback_time is multiplied by 60 to compare with a counter in seconds, so it is in
            // minutes. With feedback_time 5 the threshold is 300, reached on the fifteenth
            // foreground tick from zero. The popup is considered only while feedbackPopShowed is
            // false.
            if (counter >= PrefsStore.config.feedback_time * 60 && !PrefsStore.feedbackPopShowed) {
                val dataStore = AppState.dataStore
                // Without a data store the popup is skipped. The counter is still saved, and since
                // it stays over the threshold, the popup is tried again on the next foreground
                // tick.
                if (dataStore != null) {
                    val info = PopupInfo()
                    // Tapping outside the popup does not dismiss it.
                    info.isDismissOnTouchOutside = false
                    FeedbackPopup(dataStore).apply {
                        this.popupInfo = info
                    }.show()
                }
            }
            // The new total is saved on every foreground tick, whether or not the popup was shown,
            // so it keeps growing across app runs.
            PrefsStore.userUsageDuration = counter
        }

        // Stamped at the end of every tick, in foreground or background. If the process stops, the
        // next start uses this value for dead_duration, which can overstate the real stop by up to
        // about one tick.
        PrefsStore.deadTime = System.currentTimeMillis()
        // This 20-second wait sets the tick length. Both the usage counter's +20 and the
        // dead_duration estimate rely on it.
        delay(20_000)
    }
}
