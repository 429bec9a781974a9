/*
 * Tests the playlist rename and delete popups on a plain Activity against the real Room database.
 * Each test saves a CustomAlbum first and shows a popup. It then drives the popup's views through
 * the binding of popupImplView and reads the album back to check its stored title, or that it is
 * gone. Database calls run on a new single-thread executor. waitFor idles the main looper until
 * the popup's asynchronous save or delete reports back.
 */
package library

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.popup.CustomPop
import app.popup.RenamePlaylistPop
import app.startup.AppState
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.PopCustomBinding
import com.obrenia.music.databinding.PopDeleteBinding
import com.obrenia.music.databinding.PopRenamePlaylistBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaylistPopupTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // The app's code reads its Application from AppState, so it is set before anything touches
        // the database.
        AppState.application = ApplicationProvider.getApplicationContext()
        // A bare framework Activity is enough to host the popups; setup takes it to the resumed
        // state.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    // Room refuses the main thread.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun waitFor(check: () -> Boolean) {
        // The limit is ten seconds of wall-clock time. Each round runs the main looper's due tasks
        // and sleeps 20 ms so the background work can progress.
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The check runs once more after the loop, so a timeout fails the test instead of
        // returning quietly.
        assertTrue(check())
    }

    /**
     * Yields null once the album is deleted, which the delete test asserts.
     */
    private fun saved(id: String) = io { MusicDatabase.getSongDao().getById(id) }

    @Test
    fun renameTakesTheTypedNameOrANumberedDefault() {
        val album = CustomAlbum(id = "mix", title = "Mix")
        io { MusicDatabase.getSongDao().save(album) }
        var confirmed = 0
        // The callback counts confirmations, and waitFor uses that count to know the save has
        // finished.
        val pop = RenamePlaylistPop(activity, album) { confirmed++ }
        pop.show()
        val binding = PopRenamePlaylistBinding.bind(pop.popupImplView)
        binding.editText.setText("Road trip")
        // The save runs off the main thread, so the title is read only after confirmed reaches 1.
        binding.tvCreate.performClick()
        waitFor { confirmed == 1 }
        assertEquals("Road trip", saved("mix")!!.title)
        // Confirming also closes the popup.
        assertFalse(pop.isShow)

        // A blank name becomes "Playlist <count of own playlists + 1>".
        val again = RenamePlaylistPop(activity, album) { confirmed++ }
        again.show()
        PopRenamePlaylistBinding.bind(again.popupImplView).run {
            // Two spaces count as blank. One own playlist is saved, so the default is 1 + 1 = 2.
            editText.setText("  ")
            tvCreate.performClick()
        }
        waitFor { confirmed == 2 }
        assertEquals("Playlist 2", saved("mix")!!.title)
    }

    @Test
    fun deleteAsksForConfirmationThenRemovesThePlaylist() {
        val album = CustomAlbum(id = "old", title = "Old songs")
        io { MusicDatabase.getSongDao().save(album) }
        val pop = CustomPop(activity, album)
        pop.show()
        val binding = PopCustomBinding.bind(pop.popupImplView)
        assertEquals("Old songs", binding.tvTitle.text.toString())
        // Tapping delete opens a second, confirming popup instead of deleting at once.
        binding.deleteLayout.performClick()
        // Nothing is removed before the confirmation.
        assertEquals("Old songs", saved("old")!!.title)
        // Walks the view tree level by level from the root: each generation is the children of the
        // previous one, and the walk ends at a level with no children. The first DeletePop found
        // is the confirmation; first throws if none exists.
        val confirm = activity.window.decorView.rootView.let { root ->
            generateSequence(listOf(root)) { views ->
                views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                    .takeIf { it.isNotEmpty() }
            }.flatten().filterIsInstance<app.popup.DeletePop>().first()
        }
        // Confirming deletes the album; the first popup closing marks the end of that work.
        PopDeleteBinding.bind(confirm.popupImplView).tvDelete.performClick()
        waitFor { !pop.isShow }
        // The album is gone from the database, not just retitled.
        assertNull(saved("old"))
        assertFalse(confirm.isShow)
    }
}
