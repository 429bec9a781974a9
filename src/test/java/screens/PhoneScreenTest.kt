/*
 * Checks at a phone-sized configuration that key controls are really visible and reachable by
 * touch. touch works out a view's centre in window coordinates, asserts that the view has size and
 * lies inside the window, and dispatches a finger down and up through the decor view so that
 * layout overlap and hit-testing decide who gets the tap. The test leaves the guide by touching
 * Start, launches to Home through AppRunner, waits for a song shelf to be laid out with rows, and
 * then touches the Search and Library tabs to check that the player sheet does not block them.
 */
package screens

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.discover.PrefsStore
import app.startup.AppState
import app.ui.discover.DiscoverFragment
import catalog.CatalogServer
import com.obrenia.music.ui.activity.GuideActivity
import com.obrenia.music.ui.activity.HomeActivity
import com.pulsemusicplayer.app.R
import com.zionhuang.innertube.YouTube
import launcher.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.waitUntil

/** At a phone's size a user sees and can tap what the jobs need (real touches, not performClick). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PhoneScreenTest {

    @After
    fun tearDown() = CatalogServer.stop()

    /** A finger down and up at the centre of [view], through the window as Android delivers it. */
    private fun touch(activity: Activity, view: View) {
        // getLocationInWindow gives the view's top-left corner, and half the width and height is
        // added to reach its centre.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val window = activity.window.decorView
        // A zero-size view, or a centre beyond the window's right or bottom edge, would take no
        // touch, so the test fails with the view's resource name.
        assertTrue("${view.resources.getResourceEntryName(view.id)} lies outside the window",
            view.width > 0 && view.height > 0 && x < window.width && y < window.height)
        val now = SystemClock.uptimeMillis()
        // Down and up carry the same timestamp and point, so they form a tap rather than a long
        // press or a drag.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theGuidesStartTheTabsAndTheShelvesCanBeSeenAndTapped() {
        YouTube.baseUrl = CatalogServer.start()
        AppState.organicUser = false
        // The guide's Start button fades in; a touch on it leaves the guide.
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // Five seconds of app time let the Start button's fade-in finish before it is touched.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        touch(guide, guide.binding.tvStart)
        // Leaving the guide is shown by the guide asking to start another activity.
        assertTrue(shadowOf(guide).nextStartedActivity != null)

        // With the guide marked as seen, launch goes straight to Home.
        PrefsStore.guideShowed = true
        val runner = AppRunner()
        runner.launch()
        waitUntil("Home") { runner.run(1); runner.current() is HomeActivity }
        val home = runner.current() as HomeActivity
        // Discover's song shelves show their songs.
        val feed = home.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single().binding.recyclerView
        waitUntil("a song shelf") {
            runner.run(1)
            // The shelf must have a real height and at least one child row, so it is both laid out
            // and filled.
            feed.findViewById<RecyclerView>(R.id.recy_song)?.let { it.height > 0 && it.childCount > 0 } == true
        }
        // The player sheet does not cover the tabs.
        touch(home, home.binding.bottomTab.binding.tvSearch)
        // A tap on the Search tab must land on the tab and turn the pager to page 1; Library is
        // page 2.
        assertEquals(1, home.binding.viewpager2.currentItem)
        touch(home, home.binding.bottomTab.binding.tvLibrary)
        assertEquals(2, home.binding.viewpager2.currentItem)
    }
}
