/*
 * Boots the app under Robolectric with native graphics and a phone-sized screen. The test points
 * the client at the local catalogue and config servers, launches the app and then runs it in
 * two-unit steps. After each step it saves a picture of every newly opened screen, numbered in the
 * order opened, into target/screens, and finally saves the current screen. main() runs this class
 * through JUnit and exits with its result.
 */
package launcher

import catalog.CatalogServer
import config.ConfigServer
import com.zionhuang.innertube.YouTube
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (README): boots the app under Robolectric from its manifest, opens the
 * launcher activity and each screen the app opens after it, and saves a picture of each screen
 * into target/screens, at a phone's size. Not part of the test run (surefire leaves it out).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppLauncher {

    @Test
    fun start() {
        // The length comes from the launcher.seconds property, 30 by default.
        val seconds = System.getProperty("launcher.seconds", "30").toLong()
        // The stand-in servers on this machine: the online catalogue and the remote config.
        YouTube.baseUrl = CatalogServer.start()
        System.setProperty("config.base_url", ConfigServer.start())
        val runner = AppRunner(File("target/screens")) { println("[launcher] $it") }
        runner.launch()
        var saved = 0
        // With 30 this makes 15 rounds of run(2). An odd value rounds down, so 31 also gives 15.
        repeat((seconds / 2).toInt()) {
            runner.run(2)
            // saved counts the screens already pictured, so each opened screen is saved exactly
            // once, named like 01-SplashActivity.
            while (saved < runner.opened.size) {
                val activity = runner.opened[saved]
                runner.saveScreen(activity, "%02d-%s".format(saved + 1, activity.javaClass.simpleName))
                saved++
            }
        }
        // Also pictures the screen in front at the end, named with a final- prefix.
        runner.current()?.let { runner.saveScreen(it, "final-${it.javaClass.simpleName}") }
        println("[launcher] on screen: ${runner.current()?.javaClass?.simpleName}")
        CatalogServer.stop()
        ConfigServer.stop()
    }
}

fun main() {
    // Pre-instrumented jars are turned off before JUnit starts the run.
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val result = JUnitCore.runClasses(AppLauncher::class.java)
    result.failures.forEach { println(it.trace) }
    // Exits with 0 when the run passed and 1 otherwise, after printing each failure's trace.
    kotlin.system.exitProcess(if (result.wasSuccessful()) 0 else 1)
}
