/*
 * Posts the app's local reminder notifications and records an impression for each one shown. Each
 * showPushNotificationN checks its own gates in PrefsStore, builds a title, text and a
 * PendingIntent that opens one screen with a "notification" extra, then calls showNotification and
 * finally logPushEvent. showNotification posts to the single "Notification" channel created in
 * init and stamps PrefsStore.notificationShowTime, which every push reads through
 * ViewUtils.isSameDay. Because that one timestamp is shared, any push shown today keeps every push
 * whose shown flag is still set blocked until the day changes.
 */
package app.analytics

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import app.config.ConfigManager
import app.session.ErrorLogger
import app.startup.AppState
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.media.ext.ViewUtils
import app.media.ext.parseSongList
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AlbumDetail
import com.obrenia.music.data.bean.AlbumType
import com.obrenia.music.ui.activity.AlbumDetailActivity
import com.obrenia.music.ui.activity.DownloadActivity
import com.obrenia.music.ui.activity.HomeActivity
import com.obrenia.music.ui.activity.SearchActivity
import com.obrenia.music.ui.activity.SettingActivity
import com.pulsemusicplayer.app.R
import download.DownloadManager
import kotlin.random.Random

object PushNotifier {

    // 懒加载获取 NotificationManager
    val notificationManager: NotificationManager by lazy {
        // Resolved on first use. On Android O and later that is the channel setup in init; on
        // older versions it is the first showNotification call.
        AppState.application.getSystemService(NotificationManager::class.java)
    }
    /**
     * Incremented before each notify, so the first post uses 1001 and later posts get new ids
     * instead of replacing earlier ones. It is held only in memory and starts again at 1000 in a
     * new process.
     */
    var notificationId: Int = 1000

    init {
        // 在对象初始化时就创建好通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the id passed to NotificationCompat.Builder in
            // showNotification. On Android O and later the channel's importance, not the builder
            // priority, decides how the notification is presented.
            val notificationChannel = NotificationChannel("Notification", "Notification", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    // PendingIntent flags depending on the platform version
    fun getPendingIntentFlags(): Int {
        // On Android S and later a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // added there. FLAG_UPDATE_CURRENT makes a PendingIntent with the same request code take
        // the newest intent's extras.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT or PendingIntent.FLAG_UPDATE_CURRENT
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

     fun showPushNotification10(): Boolean {
        // A user opt-out is checked before the daily gate, and the method returns false to report
        // that nothing was posted.
        if (PrefsStore.notification10Disabled) return false
        if (PrefsStore.notification10Showed) {
            // A shown flag only blocks this push while notificationShowTime falls on the current
            // day. On a later day the flag is cleared and the push may show again.
            if (ViewUtils.isSameDay(PrefsStore.notificationShowTime)) return false else PrefsStore.notification10Showed = false
        }

        val title = AppState.application.getString(R.string.notification10_title)
        val content = AppState.application.getString(R.string.notification10_content)
        val intent = Intent(AppState.application, SearchActivity::class.java).apply {
            putExtra("notification", true)
        }

        val pendingIntent = PendingIntent.getActivity(AppState.application, 9, intent, getPendingIntentFlags())

        showNotification(title, content, pendingIntent)
        // The flag is set only after showNotification has stamped notificationShowTime, so the
        // daily check pairs this flag with the time of this showing.
        PrefsStore.notification10Showed = true
        logPushEvent("push10_IM")
        return true
    }
     /**
      * Same gating as push 10, but HomeActivity receives the push number as an Int extra, where
      * the other screens receive the Boolean true.
      */
     fun showPushNotification11(): Boolean {
        if (PrefsStore.notification11Disabled) return false
        if(PrefsStore.notification11Showed) {
            if (ViewUtils.isSameDay(PrefsStore.notificationShowTime)) return false else PrefsStore.notification11Showed = false
        }

        val title = AppState.application.getString(R.string.notification11_title)
        val content = AppState.application.getString(R.string.notification11_content)
        val intent = Intent(AppState.application, HomeActivity::class.java).apply {
            putExtra("notification", 11)
        }

        val pendingIntent = PendingIntent.getActivity(AppState.application, 11, intent, getPendingIntentFlags())

        showNotification(title, content, pendingIntent)
        PrefsStore.notification11Showed = true
        logPushEvent("push11_IM")
        return true
    }
     /**
      * Unlike 9, 10 and 11, there is no disabled preference here; only the once-per-day gate
      * applies.
      */
     fun showPushNotification12(): Boolean {
        if(PrefsStore.notification12Showed) {
            if (ViewUtils.isSameDay(PrefsStore.notificationShowTime)) return false else PrefsStore.notification12Showed = false
        }

        val title = AppState.application.getString(R.string.notification12_title)
        val content = AppState.application.getString(R.string.notification12_content)
        val intent = Intent(AppState.application, HomeActivity::class.java).apply {
            putExtra("notification", 12)
        }

        val pendingIntent = PendingIntent.getActivity(AppState.application, 12, intent, getPendingIntentFlags())

        showNotification(title, content, pendingIntent)
        PrefsStore.notification12Showed = true
        logPushEvent("push12_IM")
        return true
    }
     fun showPushNotification13(): Boolean {
        val timeNow = System.currentTimeMillis()
        // Whole hours since coldStartTime, truncated by integer division, must exceed
        // push_notopenedhour. For example, with a limit of 24, an elapsed time of 24h59m gives 24,
        // which is not greater than 24, so the push is skipped; 25h passes.
        if ((timeNow - PrefsStore.coldStartTime) / (1000 * 60 * 60) <= PrefsStore.config.push_notopenedhour) {
            return false
        }
        if(PrefsStore.notification13Showed) {
            if (ViewUtils.isSameDay(PrefsStore.notificationShowTime)) return false else PrefsStore.notification13Showed = false
        }

        val title = AppState.application.getString(R.string.notification13_title)
        val content = AppState.application.getString(R.string.notification13_content)
        // Set the primary action intent (when the notification itself is tapped)
        val intent = Intent(AppState.application, SettingActivity::class.java).apply {
            putExtra("notification", true)
        }

        val pendingIntent = PendingIntent.getActivity(AppState.application, 13, intent, getPendingIntentFlags())

        showNotification(title, content, pendingIntent)
        PrefsStore.notification13Showed = true
        logPushEvent("push13_IM")
        return true
    }
     fun showPushNotification14(): Boolean {
        val timeNow = System.currentTimeMillis()
        // Same hours-since-cold-start gate as push 13, evaluated before the daily shown check.
        if ((timeNow - PrefsStore.coldStartTime) / (1000 * 60 * 60) <= PrefsStore.config.push_notopenedhour) {
            return false
        }
        if(PrefsStore.notification14Showed) {
            if (ViewUtils.isSameDay(PrefsStore.notificationShowTime)) return false else PrefsStore.notification14Showed = false
        }

        val title = AppState.application.getString(R.string.notification14_title)
        val content = AppState.application.getString(R.string.notification14_content)

        // Set the primary action intent (when the notification itself is tapped)
        val intent = Intent(AppState.application, HomeActivity::class.java).apply {
            putExtra("notification", 14)
        }

        val pendingIntent = PendingIntent.getActivity(AppState.application, 14, intent, getPendingIntentFlags())

        showNotification(title, content, pendingIntent)
        PrefsStore.notification14Showed = true
        logPushEvent("push14_IM")
        return true
    }

    /**
     * Returns Unit, so callers cannot tell whether the push was posted or skipped by the daily
     * gate.
     */
    fun showPushNotification3() {
        if(PrefsStore.notification3Showed) {
            if (ViewUtils.isSameDay(PrefsStore.notificationShowTime)) return else PrefsStore.notification3Showed = false
        }

        val title = AppState.application.getString(R.string.notification3_title)
        val content = AppState.application.getString(R.string.notification3_content)

        val intent = Intent(AppState.application, HomeActivity::class.java).apply {
            putExtra("notification", 3)
        }

        val pendingIntent = PendingIntent.getActivity(AppState.application, 3, intent, getPendingIntentFlags())

        showNotification(title, content, pendingIntent)
        PrefsStore.notification3Showed = true
        logPushEvent("push3_IM")
    }
     fun showPushNotification6(): Boolean {
        if(PrefsStore.notification6Showed) {
            if (ViewUtils.isSameDay(PrefsStore.notificationShowTime)) return false else PrefsStore.notification6Showed = false
        }

        // The upper bound of nextInt is exclusive, so the title count falls in 301..498 and the
        // content count in 10..29. Both numbers are drawn again on every call and are not stored.
        val songCount = Random.nextInt(301, 499)
        val title = AppState.application.getString(R.string.notification6_title, songCount)
        val playCount = Random.nextInt(10, 30)
        val content = AppState.application.getString(R.string.notification6_content, playCount)

        val intent = Intent(AppState.application, AlbumDetailActivity::class.java).apply {
            // The playlist is fixed; AlbumDetailActivity reads it from the "data" extra.
            val albumData = AlbumDetail("PL4fGSI1pDJn69On1f-8NAvX_CYlx7QyZc", AlbumType.playlist)
            putExtra("data", albumData)
            putExtra("notification", true)
        }

        val pendingIntent = PendingIntent.getActivity(AppState.application, 6, intent, getPendingIntentFlags())

        showNotification(title, content, pendingIntent)
        PrefsStore.notification6Showed = true
        logPushEvent("push6_IM")
        return true
    }
     fun showPushNotification7(){
        // If the cached chart cannot be parsed, the method returns before the daily gate, so no
        // flag or timestamp is touched.
        val songChart = PrefsStore.songChart.parseSongList() ?: return
        if(PrefsStore.notification7Showed){
            if (ViewUtils.isSameDay(PrefsStore.notificationShowTime)) return else PrefsStore.notification7Showed = false
        }
        val title = AppState.application.getString(R.string.notification7_title)
        val song = songChart.random(Random)
        // The text is built from the chosen song rather than a string resource; that same song
        // object is passed to HomeActivity as the "song" extra.
        val content = "🌟 《${song.title}》-${song.artistName}"

        val intent = Intent(AppState.application, HomeActivity::class.java).apply {
            putExtra("notification", 7)
            putExtra("song", song)
        }

        val pendingIntent = PendingIntent.getActivity(AppState.application, 7, intent, getPendingIntentFlags())

        showNotification(title, content, pendingIntent)
        PrefsStore.notification7Showed = true
        logPushEvent("push7_IM")
    }
     fun showPushNotification8(): Boolean {
        // When nothing is queued, the method returns false before the daily gate. Otherwise the
        // count is formatted into the title.
        val downloadCount =  DownloadManager.countQueued()
        if(downloadCount == 0) return false
        if(PrefsStore.notification8Showed) {
            if (ViewUtils.isSameDay(PrefsStore.notificationShowTime)) return false else PrefsStore.notification8Showed = false
        }
        val title = AppState.application.getString(R.string.notification8_title, downloadCount)
        val content =  AppState.application.getString(R.string.notification8_content)
        val intent = Intent(AppState.application, DownloadActivity::class.java).apply {
            putExtra("notification", true)
        }
        val pendingIntent = PendingIntent.getActivity(AppState.application, 8, intent, getPendingIntentFlags())
        showNotification(title, content, pendingIntent)
        PrefsStore.notification8Showed = true
        logPushEvent("push8_IM")
        return true
    }
     fun showPushNotification9(): Boolean {
        // Opt-out check first, then the once-per-day gate, following the pattern used by pushes 10
        // and 11.
        if (PrefsStore.notification9Disabled) return false
        if(PrefsStore.notification9Showed) {
            if (ViewUtils.isSameDay(PrefsStore.notificationShowTime)) return false else PrefsStore.notification9Showed = false
        }

        val title = AppState.application.getString(R.string.notification9_title)
        val content = AppState.application.getString(R.string.notification9_content)

        val intent = Intent(AppState.application, HomeActivity::class.java).apply {
            putExtra("notification", 9)
        }

        val pendingIntent = PendingIntent.getActivity(AppState.application, 9, intent, getPendingIntentFlags())

        showNotification(title, content, pendingIntent)
        PrefsStore.notification9Showed = true
        logPushEvent("push9_IM")
        return true
    }

    // Reports the push impression to Firebase and, if a token is mapped, to Adjust
    private fun logPushEvent(eventName: String) {
        // Failures here are caught and logged, so they never reach the push methods; the
        // notification and its shown flag are already in place by this point.
        try {
            val bundle = Bundle()
            // The bundle carries only the device id, so that is also the only callback parameter
            // copied onto the Adjust event.
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            FirebaseAnalytics.getInstance(AppState.application).logEvent(eventName, bundle)
            // Only event names present in EventCodes.eventCodes are sent to Adjust. Others produce
            // an "adjust_null" Firebase event whose "name" parameter is the unmapped event name.
            val adjustToken = EventCodes.eventCodes[eventName]
            if (adjustToken != null) {
                val event = AdjustEvent(adjustToken)
                for (key in bundle.keySet()) {
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            } else {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(AppState.application)
                val nullBundle = Bundle()
                nullBundle.putString("name", eventName)
                firebaseAnalytics.logEvent("adjust_null", nullBundle)
            }
            // Strips the "Bundle" prefix from the bundle's text form to make a shorter log line.
            Log.i("logEvent", "$eventName   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
        }
    }

    /**
     * Every push shown by this object goes through here, and this is the only place that writes
     * notificationShowTime.
     */
    fun showNotification(title: String, content: String, intent: PendingIntent) {
        val builder = NotificationCompat.Builder(AppState.application, "Notification").apply {
            setSmallIcon(R.mipmap.logo)
            setLargeIcon(BitmapFactory.decodeResource(AppState.application.resources, R.mipmap.logo))
            setContentTitle(title)
            setContentText(content)
            // PRIORITY_MAX and public visibility govern presentation on versions before Android O;
            // on newer versions the channel importance set in init applies.
            setPriority(NotificationCompat.PRIORITY_MAX)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Auto-cancel removes the notification once its content intent is tapped.
            setAutoCancel(true)
            setContentIntent(intent)
            setCategory("remind")
        }

        val notification = builder.build()
        // The id is incremented before notify, so each call posts under a fresh id.
        notificationId++
        notificationManager.notify(notificationId, notification)
        val timeNow = System.currentTimeMillis()
        // Recording the time after notify means a failed notify leaves the previous timestamp
        // unchanged, and the calling push then does not set its shown flag.
        PrefsStore.notificationShowTime = timeNow
    }
}
