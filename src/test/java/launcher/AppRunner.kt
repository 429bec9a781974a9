/*
 * Drives activities under Robolectric the way the system drives one task. open builds a
 * controller, puts it on the back stack, and pauses and stops the screen below it. settle destroys
 * finished controllers and restarts whichever one is left on top. open always calls
 * installProviders first, and that also hosts the playback service, so the app's binds reach a
 * real binder. run advances the main looper in steps and feeds every activity the app started back
 * into open. The back stack and the resumed controller are shared by open, settle and run, while
 * opened only grows and current reads it.
 */
package launcher

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.media3.session.MediaLibraryService
import com.obrenia.music.player.service.PlaybackService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Runs the app the way Android does under Robolectric: the manifest's Application is already
 * created; the launcher activity is started, and every activity the app starts after it is
 * created and resumed in turn while the main looper runs. As on a phone, one activity is resumed:
 * the one below a new screen is paused and stopped, a finished one is destroyed and the one below
 * it restarted, and a singleTask activity already open takes the intent with onNewIntent.
 */
class AppRunner(private val screenDir: File? = null, private val log: (String) -> Unit = {}) {

    companion object {
        /**
         * Holds the Application the providers were last created for. It is static, so a second
         * runner in the same test skips the work, while a new test's Application object installs
         * them again.
         */
        private var installedFor: Any? = null
    }

    // Every activity ever opened, in order. Unlike the back stack it keeps finished and destroyed
    // ones, which current filters out.
    val opened = mutableListOf<Activity>()
    /** The back stack, bottom first. */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    // The single controller in the resumed state, or null before the first open. settle moves it
    // to the newest controller that is not finishing.
    private var resumed: ActivityController<out Activity>? = null

    /**
     * Creates the manifest's content providers, as Android does when it starts the process
     * (Robolectric does not): androidx.startup's provider starts WorkManager and the process
     * lifecycle that the hot start listens to.
     */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        // Identity check: repeated calls for the same Application return at once, so each
        // provider's onCreate runs once per test.
        if (installedFor === app) return
        installedFor = app
        // The service is hosted before any provider is created, so anything a provider starts that
        // binds to it already finds the binder.
        hostPlaybackService()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        // providers is null when the manifest declares none. Each provider class is loaded by its
        // name and attached at its manifest authority.
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    fun launch(intent: Intent? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        // With no intent, the package's launcher intent is used; the !! fails the call if the
        // manifest declares no launcher activity.
        val start = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(start)
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        installProviders()
        val app = RuntimeEnvironment.getApplication()
        // The intent must name an explicit component, whose class is loaded to build the activity;
        // an implicit intent fails on the !!.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        intent.setPackage(app.packageName)
        // Only a singleTask activity is reused. Any other launch mode always builds a new
        // instance, even of a class already on the stack.
        val singleTask = app.packageManager.getActivityInfo(intent.component!!, 0).launchMode ==
            ActivityInfo.LAUNCH_SINGLE_TASK
        // The newest unfinished instance of the same class. For other launch modes the predicate
        // is always false, so existing stays null.
        val existing = controllers.lastOrNull { singleTask && it.get().javaClass == cls && !it.get().isFinishing }
        if (existing != null) {
            // The activities above it finish; it gets the intent and comes back.
            controllers.subList(controllers.indexOf(existing) + 1, controllers.size).forEach { it.get().finish() }
            // The old top is paused before the intent is delivered; if B was itself resumed it is
            // not paused.
            if (resumed !== existing) resumed?.pause()
            existing.newIntent(intent)
            // paused tells settle that the old resumed controller was already paused above, so it
            // is not paused a second time while B is restarted and resumed.
            settle(paused = resumed !== existing)
            log("new intent for ${cls.simpleName}")
            return existing.get()
        }
        // Android's order is kept: the old screen pauses, setup creates, starts and resumes the
        // new one, and only then is the old one stopped.
        val below = resumed
        below?.pause()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        resumed = controller
        below?.stop()
        opened += controller.get()
        log("opened ${cls.simpleName}")
        // An activity that finished during its own setup is destroyed here and the one below it
        // restarted.
        settle()
        return controller.get()
    }

    /**
     * Destroys finished activities and, when the top one left is not the resumed one, restarts
     * it, as Android does when a screen finishes ([paused]: the resumed one is already paused).
     */
    private fun settle(paused: Boolean = false) {
        // Both lists are taken before any lifecycle call, so an activity that finishes during
        // restart is left for the next settle.
        val finished = controllers.filter { it.get().isFinishing }
        // The new top is the newest controller not finishing; it is null when every activity has
        // finished.
        val top = controllers.lastOrNull { !it.get().isFinishing }
        val left = resumed
        // When the resumed controller is still on top nothing happens, so repeated calls have no
        // further effect.
        if (top !== left) {
            if (!paused) left?.pause()
            // restart brings the stopped activity back through onRestart and onStart before
            // resume. The ?. chain skips it when no activity is left.
            top?.restart()?.resume()
            // The previous resumed activity stops only after the new top is resumed; if it was
            // finishing, it is destroyed just below.
            left?.stop()
            resumed = top
        }
        finished.forEach { it.destroy() }
        // Removed as a set, so every finished controller leaves the back stack in one pass.
        controllers -= finished.toSet()
    }

    /** Lets the main looper run for [seconds] of app time, opening each activity the app starts. */
    fun run(seconds: Long, stepMillis: Long = 100) {
        val app = RuntimeEnvironment.getApplication()
        // The time is counted in milliseconds and used up in steps. run(1) with the default step
        // idles ten times for 100 ms. With a 300 ms step it idles four times, 1200 ms in all.
        var left = seconds * 1000
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
            left -= stepMillis
            while (true) {
                // nextStartedActivity takes the oldest recorded start and returns null once none
                // are left, so this loop handles every start of the step.
                val next = shadowOf(app).nextStartedActivity ?: break
                // Starts without a component are dropped, since open needs a class to build.
                if (next.component != null) open(next)
            }
            // Handles activities that finished during the step without opening anything new.
            settle()
        }
    }

    /** The newest activity that has not finished. */
    fun current(): Activity? = opened.lastOrNull { !it.isFinishing && !it.isDestroyed }

    fun saveScreen(activity: Activity, name: String) {
        // Without a directory no screenshots are taken.
        val dir = screenDir ?: return
        val view = activity.window.decorView
        // A view that is not laid out yet has zero size, and createBitmap rejects zero dimensions,
        // so nothing is written then.
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        dir.mkdirs()
        // PNG is lossless and ignores the quality hint of 100. An earlier file of the same name is
        // overwritten.
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        log("saved ${File(dir, "$name.png")}")
    }
}

/**
 * Android creates a bound service on bindService; Robolectric does not (it hands a null name and
 * binder to the connection). As Android would, the host creates PlaybackService and hands its
 * binder to the app's bindService calls: the session controller the player connects at its first
 * play. Once per application.
 */
fun hostPlaybackService(): PlaybackService {
    val app = RuntimeEnvironment.getApplication()
    // Returns the service already hosted for this same Application, so every bind within one test
    // gets the same binder.
    hostedService?.let {
        if (it.application === app) return it
        // A new test's application: the previous service's session goes (its ID is process-wide);
        // the app's one player stays.
        it.mediaLibrarySession.release()
    }
    val component = ComponentName(app, PlaybackService::class.java)
    // create runs the service's onCreate before onBind asks it for a binder.
    val service = Robolectric.buildService(PlaybackService::class.java).create().get()
    // The bind intent carries the media library service action and the service's component, as a
    // session controller's bind would.
    val binder = service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE).setComponent(component))
    // From now on every bindService to this component receives this binder.
    shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
    hostedService = service
    return service
}

/**
 * Kept at file level so it outlives any one runner and test; the application check above decides
 * when it is replaced.
 */
private var hostedService: PlaybackService? = null
