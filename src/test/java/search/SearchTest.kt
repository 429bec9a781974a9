/*
 * Checks the search screen against the catalogue server and the stored search history. The history
 * is kept in PrefsStore.searchRecords as a Gson array of SearchRecord; open writes it before
 * building SearchActivity, and history reads it back as texts. The tests cover live suggestions
 * while typing, a 20-entry history that drops its oldest entry and moves repeats to the end, song
 * results matching title, artist or album, and deleting a record through a long press and its
 * pop-up.
 */
package search

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.discover.PrefsStore
import app.startup.AppState
import app.ui.discover.SearchSongFragment
import catalog.CatalogServer
import com.drake.brv.utils.models
import com.google.gson.Gson
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.PopDeleteBinding
import com.obrenia.music.ui.activity.SearchActivity
import com.obrenia.music.ui.activity.SearchActivity.SearchRecord
import com.zionhuang.innertube.YouTube
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchTest {

    @Before
    fun setUp() {
        // The app's context must be set before PrefsStore is initialised with it and before the
        // server address is set.
        AppState.application = ApplicationProvider.getApplicationContext()
        PrefsStore.initialize(AppState.application)
        YouTube.baseUrl = CatalogServer.start()
    }

    @After
    fun tearDown() = CatalogServer.stop()

    /**
     * Each pass advances app time by 50 ms as well as idling, because search waits on the app's
     * own delays as well as on server replies.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            // App time (the app's delays) and real time (the server's replies) both move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    /**
     * Decodes the stored JSON array and keeps only each record's text, in stored order.
     */
    private fun history(): List<String> =
        Gson().fromJson(PrefsStore.searchRecords.value, Array<SearchRecord>::class.java).map { it.text }

    /**
     * The history is written before the activity is built so the screen shows it from the start.
     */
    private fun open(records: List<String>): SearchActivity {
        PrefsStore.searchRecords.value = Gson().toJson(records.map { SearchRecord(it) })
        return Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    }

    @Test
    fun typingShowsTheCatalogueSuggestions() {
        val activity = open(emptyList())
        activity.binding.editText.setText("Sol")
        // Suggestions must be exactly these two strings in this order for the input "Sol".
        waitFor { activity.binding.recyclerView.models == listOf("solar drift", "mira sol") }
    }

    @Test
    fun aSearchIsRecordedAndShowsTheMatchingSongs() {
        // Starts with 20 records, q0 to q19, so the next search reaches the cap.
        val activity = open((0 until 20).map { "q$it" })
        // A blank query is neither searched nor recorded.
        activity.setSearchText("   ")
        assertEquals((0 until 20).map { "q$it" }, history())

        // A full history drops its oldest entry; the newest is stored last.
        activity.setSearchText("orchard")
        // After "orchard", q0 is gone, q1 to q19 remain and "orchard" is last, still 20 entries.
        assertEquals((1 until 20).map { "q$it" } + "orchard", history())
        val catalog = CatalogServer.catalog
        // The expected songs are those whose title, artist name or album title contains "orchard",
        // ignoring case, compared as a set.
        val expected = catalog.songs.filter { s ->
            listOf(s.title, catalog.artist(s.artistId)!!.name, catalog.album(s.albumId)!!.title).any { it.contains("orchard", true) }
        }.map { it.id }.toSet()
        // The result pages are made once the (now shown) pager is laid out.
        waitFor { activity.supportFragmentManager.fragments.any { it is SearchSongFragment } }
        val songs = activity.supportFragmentManager.fragments.filterIsInstance<SearchSongFragment>().single()
        waitFor { songs.binding.recyclerView.models?.map { (it as SongEntity).mediaId }?.toSet() == expected }

        // Searching an older query again moves it to the end without a duplicate.
        activity.setSearchText("q5")
        // q5 is taken out of the middle and appended, so the list stays 20 long and q5 appears
        // once.
        assertEquals((1 until 20).map { "q$it" }.minus("q5") + "orchard" + "q5", history())
    }

    @Test
    fun longPressThenDeleteRemovesTheRecord() {
        val activity = open(listOf("rock", "jazz"))
        val list = activity.binding.recyclerView
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // A long press on the first record, "rock", opens the delete pop-up.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        waitFor { activity.removeDialog.isShow }
        // The pop-up's own view is bound with the delete layout to reach its button.
        PopDeleteBinding.bind(activity.removeDialog.popupImplView).tvDelete.performClick()
        // Deleting updates both the stored history and the visible list, and each is waited on
        // separately.
        waitFor { history() == listOf("jazz") }
        waitFor { list.models == listOf(SearchRecord("jazz")) }
    }
}
