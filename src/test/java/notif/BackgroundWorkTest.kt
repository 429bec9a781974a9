/*
 * Checks three pieces of background setup without starting the app: the keep-alive job,
 * WorkManager's start through the androidx.startup provider, and Firebase with its messaging
 * service. Each test uses the bare Application set in setUp. It then asks the platform or library
 * directly whether the work was registered.
 */
package notif

import android.app.Application
import android.app.job.JobScheduler
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.startup.AppState
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.obrenia.music.player.alive.JobSchedulerService
import com.obrenia.music.player.service.FcmService
import keepalive.JobSchedulerUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundWorkTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // The app's code reads its Application from AppState.
        AppState.application = app
    }

    @Test
    fun keepAliveJobIsScheduledOnceAndRepeats() {
        JobSchedulerUtil(app).schedule()
        // Two calls must still leave one pending job, as the assertions below require.
        JobSchedulerUtil(app).schedule()
        val jobs = app.getSystemService(JobScheduler::class.java).allPendingJobs
        assertEquals(1, jobs.size)
        assertEquals(JobSchedulerService::class.java.name, jobs[0].service.className)
        // The job repeats instead of running once.
        assertTrue(jobs[0].isPeriodic)
    }

    @Test
    fun workManagerStartsFromTheManifest() {
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.pulsemusicplayer.app.androidx-startup")
        // getInstance throws if nothing initialized WorkManager, so a non-null result shows the
        // provider started it.
        assertNotNull(WorkManager.getInstance(app))
    }

    @Test
    fun firebaseStartsFromTheResourcesAndFcmServiceFetchesItsToken() {
        // initializeApp reads its options from the app's resources and returns null when they are
        // missing, which the next assertion catches.
        val firebase = FirebaseApp.initializeApp(app)
        assertNotNull(firebase)
        assertEquals("000000000000", firebase!!.options.gcmSenderId)
        assertNotNull(FirebaseMessaging.getInstance())
        // Hands a new token straight to the service; the test passes if that does not throw.
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("token")
    }
}
