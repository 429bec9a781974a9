package library2

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.popup.DeletePop
import launcher.hostPlaybackService
import androidx.test.core.app.ApplicationProvider
import app.media.ext.toggleLike
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.WritableDownloadIndex
import app.config.JsonParser
import app.discover.LocalFileManager
import app.startup.AppState
import app.ui.discover.LocalListFragment
import app.ui.discover.LocalSongFragment
import com.obrenia.music.data.bean.DeletedEntity
import com.drake.brv.utils.models
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ActivityLikedListBinding
import com.obrenia.music.databinding.FragmentAllBinding
import com.obrenia.music.databinding.FragmentLocalListBinding
import com.obrenia.music.databinding.PopDeleteBinding
import com.obrenia.music.databinding.FragmentLocalSongBinding
import com.obrenia.music.ui.activity.LikedListActivity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.ui.activity.OfflineActivity
import download.DownloadManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryScreensTest {

    @Before
    fun setUp() {
        AppState.application = ApplicationProvider.getApplicationContext()
    }

    // Room refuses the main thread; the main looper keeps running while the work waits on it.
    private fun <T> io(block: () -> T): T {
        val done = Executors.newSingleThreadExecutor().submit(block)
        waitFor { done.isDone }
        return done.get()
    }

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            // The looper's clock moves on too, so the app's delays run out.
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    private fun titles(models: List<Any?>?) = models.orEmpty().filterIsInstance<SongEntity>().map { it.title }

    @Test
    fun likeAndUnlikeUpdateTheLikedList() {
        val song = SongEntity(mediaId = "v1", title = "Blue")
        val activity = Robolectric.buildActivity(LikedListActivity::class.java).setup().get()
        val list = ActivityLikedListBinding.bind(activity.binding.root).recyclerView

        io { runBlocking { toggleLike(song, true) } }
        waitFor { titles(list.models) == listOf("Blue") }

        io { runBlocking { toggleLike(song, true) } }
        waitFor { titles(list.models).isEmpty() }
    }

    @Test
    fun likedListButtonsDoWhatTheirNamesSay() {
        hostPlaybackService()
        val activity = Robolectric.buildActivity(LikedListActivity::class.java).setup().get()
        val screen = activity.binding
        io { runBlocking { toggleLike(SongEntity(mediaId = "v2", title = "Red"), true) } }
        waitFor { titles(screen.recyclerView.models) == listOf("Red") }

        screen.tvEdit.performClick()
        assertTrue(activity.editMode)
        screen.tvCancel.performClick()
        assertFalse(activity.editMode)
        screen.tvShuffle.performClick()
        assertEquals("v2", AppState.stats.currentSong.value?.mediaId)

        // Edit again (past Edit's repeat-click guard), select all, then delete asks first.
        screen.tvEdit.tag = null
        screen.tvEdit.performClick()
        screen.tvSelectAll.performClick()
        screen.deleteView.performClick()
        assertTrue((activity.window.decorView as ViewGroup).children.any { it is DeletePop && it.isShow })
        // Back leaves edit mode first, then closes the screen.
        screen.ivBack.performClick()
        assertFalse(activity.editMode)
        assertFalse(activity.isFinishing)
        screen.ivBack.tag = null
        screen.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun localTabListsAnAudioFileOfMediaStore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // The device's media store holds one audio file.
        Robolectric.setupContentProvider(OneSongMediaStore::class.java, MediaStore.AUTHORITY)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LocalSongFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The database seeds its empty deleted-songs row when it is first created, as on a first start.
        waitFor { io { runCatching { MusicDatabase.getDeletedDao().getDeleted().songs }.isSuccess } }
        LocalFileManager.startScan(false)

        val list = FragmentLocalSongBinding.bind(fragment.requireView()).recyclerView
        waitFor { titles(list.models) == listOf("Field Song") }
    }

    @Test
    fun localTabDeletesTheSelectedSongsAndLeavesEditMode() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        Robolectric.setupContentProvider(OneSongMediaStore::class.java, MediaStore.AUTHORITY)
        waitFor { io { runCatching { MusicDatabase.getDeletedDao().getDeleted().songs }.isSuccess } }
        val activity = Robolectric.buildActivity(OfflineActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.first { it is LocalListFragment } as LocalListFragment
        val screen = FragmentLocalListBinding.bind(page.requireView())
        waitFor { titles(screen.recyclerView.models) == listOf("Field Song") }

        screen.tvEdit.performClick()
        screen.tvSelectAll.performClick()
        screen.deleteView.performClick()
        PopDeleteBinding.bind(page.deleteDialog.popupImplView).tvDelete.performClick()
        // The song is hidden from then on, and the edit bars go with the edit mode.
        waitFor { titles(screen.recyclerView.models).isEmpty() }
        // The stored deleted list is emptied again, so the other Local-tab test still finds the song.
        io { MusicDatabase.getDeletedDao().insert(DeletedEntity(emptyList())) }
        assertEquals(View.GONE, screen.editLayout.visibility)
        assertEquals(false, activity.editMode.value)
    }

    @Test
    fun offlineScreenListsTheOfflineSongs() {
        // Offline songs are the completed downloads, which the app reads from its download index at start.
        val song = SongEntity(mediaId = "o1", title = "Saved", offline = true)
        val request = DownloadRequest.Builder(song.mediaId, Uri.parse(song.mediaId)).setData(JsonParser.gson.toJson(song).toByteArray()).build()
        (DownloadManager.downloadManager.downloadIndex as WritableDownloadIndex).putDownload(Download(request, Download.STATE_COMPLETED, 0, 0, 0, 0, 0))
        DownloadManager.restoreDownloads()
        val activity = Robolectric.buildActivity(OfflineActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.first { it is app.ui.discover.OfflineSongsFragment }
        val list = FragmentAllBinding.bind(page.requireView()).recyclerView
        waitFor { titles(list.models).contains("Saved") }
        assertEquals(activity.getString(com.pulsemusicplayer.app.R.string.all) + " 1", activity.binding.tvAll.text.toString())
    }
}

class OneSongMediaStore : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        MatrixCursor(arrayOf("_id", "title", "album", "album_id", "artist", "_data")).apply {
            addRow(arrayOf<Any>(7L, "Field Song", "Fields", 3L, "Ann", "/music/field.mp3"))
        }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
