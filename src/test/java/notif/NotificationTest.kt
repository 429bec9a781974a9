/*
 * Tests the notifications posted by the app's start-up work and what tapping them does. That
 * covers the scheduled push of the day, the out-of-app ad attempt after an unlock, and
 * GlobalService's shortcut notification. Push 2 and push 7 must play the song they name. Tests of
 * the scheduler first wait in startedReceiver for the start-up task to register
 * ScreenStateReceiver, then send an unlock and backdate it. The device clock is set through the
 * default time zone in setUp and clockAt, and tearDown restores it. Taps are checked by launching
 * HomeActivity with the Intent saved in a notification's content intent.
 */
package notif

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import app.analytics.PushNotifier
import app.analytics.ScreenStateReceiver
import app.config.JsonParser
import com.obrenia.music.data.bean.SongEntity
import launcher.hostPlaybackService
import app.discover.PrefsStore
import app.startup.AppState
import com.obrenia.music.player.service.GlobalService
import com.obrenia.music.ui.activity.HomeActivity
import com.pulsemusicplayer.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/** As App.onCreate's start-up task runs them: the scheduled push and the shortcut notification. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Every notification posted so far, read through the NotificationManager shadow.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * The zone in force before any test changed it, restored in tearDown.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // The device clock shows Monday 08:30, inside the window of notification 1.
        clockAt(Calendar.MONDAY, 8)
        // Flags the scheduler reads; clearing notification1Showed lets the day's first
        // notification post again.
        AppState.organicUser = false
        PrefsStore.notification1Showed = false
    }

    /** Sets the default time zone so that the device clock shows [day] at [hour]:30. */
    private fun clockAt(day: Int, hour: Int) {
        // Moves a UTC calendar to the wanted weekday and time within the current week, then uses
        // the difference as the zone's offset. Example: if now is Wednesday 12:00 UTC, Monday
        // 08:30 is 51.5 hours earlier. The offset is then -185,400,000 ms, and local time reads
        // Monday 08:30. A week is about 604,800,000 ms, well within an Int.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val now = utc.timeInMillis
        utc.set(Calendar.DAY_OF_WEEK, day)
        utc.set(Calendar.HOUR_OF_DAY, hour)
        utc.set(Calendar.MINUTE, 30)
        TimeZone.setDefault(SimpleTimeZone((utc.timeInMillis - now).toInt(), "test"))
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    /** Waits for the start-up task to register the screen receiver, then unlocks the screen a minute ago. */
    private fun startedReceiver(): ScreenStateReceiver {
        // Up to 100 rounds with 100 ms sleeps, about ten seconds, for the start-up task to
        // register the receiver.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<ScreenStateReceiver>()
                .firstOrNull()?.let { receiver ->
                    app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
                    shadowOf(Looper.getMainLooper()).idle()
                    assertTrue(receiver.lastUnlockTime > 0)
                    // Backdating by a minute makes the unlock look a minute old to the code that
                    // measures time since the last unlock.
                    receiver.lastUnlockTime -= 60_000
                    return receiver
                }
            Thread.sleep(100)
        }
        // Reached only when all 100 rounds pass without the receiver.
        throw AssertionError("ScreenStateReceiver was not registered")
    }

    @Test
    fun schedulerPostsTheNotificationOfTheDayInBackground() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        startedReceiver()
        // The scheduler posts only while the app is in background, and no activity has been
        // opened.
        assertTrue(AppState.inBackground)
        // Twenty-one seconds of looper time let the scheduler reach its first post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertEquals(1, notifications.size)
        val notification = notifications[0]
        assertEquals("Notification", notification.channelId)
        // android.title is the notification's title extra.
        assertEquals(app.getString(R.string.notification1_title), notification.extras.getString("android.title"))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        // The extra tells HomeActivity which notification was tapped, here number 1.
        assertEquals(1, tap.getIntExtra("notification", 0))
        assertTrue(PrefsStore.notification1Showed)
    }

    @Test
    fun anUnlockPastTheGapAttemptsAnAdWhenNoneWasShownYet() {
        val receiver = startedReceiver()
        // The loop ticks each second on its own thread: an eligible tick holds a wake lock, a later one asks for the ad.
        val asked = { ShadowLog.getLogsForTag("AdController").any { it.msg.contains("out-of-app interstitial") } }
        val deadline = System.currentTimeMillis() + 10_000
        // Both waits use wall-clock time, since the loop runs on its own thread and not on the
        // main looper.
        while (!receiver.pending && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(receiver.pending)
        // A second backdate lets the following tick pass the gap and ask for the ad.
        receiver.lastUnlockTime -= 60_000
        // The ad request shows only as the AdController log line; five extra seconds are allowed
        // past the first deadline.
        while (!asked() && System.currentTimeMillis() < deadline + 5_000) Thread.sleep(50)
        assertTrue(asked())
    }

    @Test
    fun schedulerPostsNothingWithoutThePermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        startedReceiver()
        // Sixty-one seconds of looper time give the scheduler many ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // The scheduler ticked (each tick stamps deadTime) but posted nothing.
        assertTrue(PrefsStore.deadTime > 0)
        assertEquals(0, notifications.size)
    }

    @Test
    fun globalServicePostsTheShortcutNotificationWhoseButtonsOpenHome() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        GlobalService.GlobalServiceStarter.startIfPermitted(app)
        // keepAlive's AlarmService may have been started before it.
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component!!.className == GlobalService::class.java.name }
        // startCommand(0, 1) delivers the start intent with no flags and start id 1, so the
        // service posts its foreground notification.
        val service = Robolectric.buildService(GlobalService::class.java, start).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        // Inflates the notification's RemoteViews into a real view, so its buttons can be clicked.
        val bar = notification.contentView.apply(app, FrameLayout(app))
        // Home is already open (singleTask): each button's intent turns it to that tab.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Home selected Discover as it opened, inside the tab's 800 ms repeat-tap guard.
        home.get().binding.bottomTab.binding.tvDiscover.tag = null
        // A button click fires its pending intent, which the shadow records as a started activity.
        listOf(R.id.library, R.id.search, R.id.discover).forEach { id ->
            bar.findViewById<android.view.View>(id).performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(HomeActivity::class.java.name, opened.component!!.className)
            // newIntent hands the intent to the HomeActivity already open, as a singleTask launch
            // does.
            home.newIntent(opened)
            // The notificationBar extra is the tab index the pager must show.
            assertEquals(opened.getIntExtra("notificationBar", -1), home.get().binding.viewpager2.currentItem)
        }
        // Discover is clicked last, and its tab index is 0.
        assertEquals(0, home.get().binding.viewpager2.currentItem)
    }

    @Test
    fun push7PlaysItsChartSongWhenTapped() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Tapping starts playback through the session controller, which needs the hosted service's
        // binder.
        hostPlaybackService()
        val song = SongEntity(mediaId = "chart1", title = "Number One", artistName = "Ann")
        // The chart is stored as JSON, and push 7 takes its song from it.
        PrefsStore.songChart = JsonParser.gson.toJson(listOf(song))
        PushNotifier.showPushNotification7()
        // single also asserts that exactly one notification was posted.
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        // Launching HomeActivity with the tap's intent plays the song the push named.
        Robolectric.buildActivity(HomeActivity::class.java, tap).setup()
        assertEquals("chart1", AppState.stats.currentSong.value?.mediaId)
        // On a later day push 7 names another song; its tap plays that one.
        PrefsStore.notification7Showed = false
        PrefsStore.songChart = JsonParser.gson.toJson(listOf(SongEntity(mediaId = "chart9", title = "Night Bus", artistName = "Bo")))
        PushNotifier.showPushNotification7()
        // Two notifications now exist, and the newest whose notification extra is 7 is the second
        // push.
        val tap2 = notifications.mapNotNull { it.contentIntent?.let { pending -> shadowOf(pending).savedIntent } }
            .last { it.getIntExtra("notification", 0) == 7 }
        Robolectric.buildActivity(HomeActivity::class.java, tap2).setup()
        assertEquals("chart9", AppState.stats.currentSong.value?.mediaId)
    }

    @Test
    fun push2PlaysTheSongItNamesWhenTapped() {
        // Tuesday 10:30: the scheduler's window of notification 2, which names a chart song.
        clockAt(Calendar.TUESDAY, 10)
        // Cleared so that notification 2 can be posted in this window.
        PrefsStore.notification2Showed = false
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        hostPlaybackService()
        PrefsStore.songChart = JsonParser.gson.toJson(listOf(SongEntity(mediaId = "chart2", title = "Paper Satellites")))
        startedReceiver()
        // Twenty-one seconds of looper time, as for notification 1, reach the scheduler's post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals(2, tap.getIntExtra("notification", 0))
        Robolectric.buildActivity(HomeActivity::class.java, tap).setup()
        assertEquals("chart2", AppState.stats.currentSong.value?.mediaId)
    }
}
