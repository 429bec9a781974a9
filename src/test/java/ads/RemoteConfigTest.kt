/*
 * Runs ConfigManager.getData against a JDK HttpServer bound to a free loopback port, whose address
 * is handed over through the BASE_URL_PROPERTY system property. The server records each posted
 * JSON body. It answers either with two groups of one test, each giving oneint a different ad id,
 * or with a 500 and an error body, as the status field picks. The tests poll until the results
 * appear: prefs and AdController filled on success, or a failure log line with the bundled config
 * left in place.
 */
package ads

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigManager
import app.discover.PrefsStore
import app.startup.AppState
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.localConfig
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** ConfigManager against a config server on this machine, and with that server failing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigTest {

    private lateinit var server: HttpServer
    /**
     * Copy-on-write because the server thread appends while the test thread reads.
     */
    private val posted = CopyOnWriteArrayList<JSONObject>()
    /**
     * Read by the handler on each request, so a test sets it before calling getData.
     */
    private var status = 200

    /**
     * One server-side test group whose only oneint source carries the given ad id.
     */
    private fun model(name: String, group: String, adId: String) = """
        {"test_name": "$name", "test_group": "$group", "allset_time": 60, "open_time": 3,
         "adConfigs": [{"adv": "oneint", "closeSwitch": true, "inAdvArrays": [
           {"adId": "$adId", "adScale": 5, "advFormat": "int", "jzqj": "0,999"}]}]}
    """.trimIndent()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppState.application = app
        PrefsStore.initialize(app)
        // Cleared so the assertions see only what this request writes.
        PrefsStore.testGroupName = ""
        PrefsStore.userFirstRequested = false
        ConfigManager.configUpdated = false
        // Port 0 lets the system pick a free port, read back below from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/abtest/conf") { exchange ->
            posted += JSONObject(exchange.requestBody.readBytes().decodeToString())
            val body = if (status == 200)
                """{"returnCode": 200, "respMessage": "success", "respData": [${model("t1", "A", "srv-a")}, ${model("t1", "B", "srv-b")}]}"""
            else """{"returnCode": 500, "respMessage": "down"}"""
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // ConfigManager takes its base URL from this property; tearDown clears it so it does not
        // outlive the test.
        System.setProperty(ConfigManager.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty(ConfigManager.BASE_URL_PROPERTY)
    }

    /**
     * Polls every 20 ms and fails with the named wait once 10 seconds have passed; no looper is
     * pumped here.
     */
    private fun waitFor(what: String, test: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!test()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    @Test
    fun serverConfigReachesPrefsAndAdController() {
        ConfigManager.getData()
        // userFirstRequested is the sign of success; the failure test shows it stays false when
        // the server fails.
        waitFor("the config") { PrefsStore.userFirstRequested }

        // Exactly one request was posted, and it carried the app's bundle id.
        assertEquals("com.pulsemusicplayer.app", posted.single().getString("bundle_id"))
        // One of the two groups was picked, kept in prefs, and its ad places fill AdController.
        val group = PrefsStore.config.test_group
        assertTrue(group == "A" || group == "B")
        assertEquals("t1,$group", PrefsStore.testGroupName)
        assertTrue(ConfigManager.configUpdated)
        val ids = AdController.configs[AdPlace.oneint]!!.inAdvArrays.map { it.adId }
        // The ad id matches whichever group was chosen.
        assertEquals(listOf(if (group == "A") "srv-a" else "srv-b"), ids)
    }

    @Test
    fun failingServerLeavesTheBundledConfig() {
        // Set before getData so the handler answers 500 with an error body.
        status = 500
        ShadowLog.clear()
        ConfigManager.getData()
        waitFor("the failure report") {
            // The wait ends on a logEvent line mentioning failure or on any line under the
            // AudioPlayer tag.
            ShadowLog.getLogs().any { (it.tag == "logEvent" && it.msg.contains("failure")) || it.tag == "AudioPlayer" }
        }

        assertEquals(1, posted.size)
        assertFalse(PrefsStore.userFirstRequested)
        assertFalse(ConfigManager.configUpdated)
        assertEquals("", PrefsStore.testGroupName)
        // The stored config equals a freshly built localConfig(), so nothing from the failed reply
        // was applied.
        assertEquals(localConfig(), PrefsStore.config)
    }
}
