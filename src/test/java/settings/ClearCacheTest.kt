/*
 * Checks that Clear cache on SettingActivity empties the player's media cache and that the size
 * label changes to zero. The test writes a 300,000-byte file, copies it into the cache returned by
 * getExoPlayerCache through Media3's CacheDataSource and CacheWriter, opens settings, and clicks
 * clear. The cache must then have no keys and no space used, a toast must confirm it, and the
 * label must show zero formatted by Formatter and differ from the label shown before.
 */
package settings

import android.net.Uri
import android.text.format.Formatter
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.test.core.app.ApplicationProvider
import app.media.ext.getExoPlayerCache
import app.startup.AppState
import com.obrenia.music.ui.activity.SettingActivity
import com.pulsemusicplayer.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Clear cache empties the player cache and the size label follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClearCacheTest {

    @Test
    fun clearCacheEmptiesThePlayerCacheAndUpdatesTheLabel() {
        AppState.application = ApplicationProvider.getApplicationContext()
        // Byte values repeat 0 to 255 as the index is cut to a byte, giving the file a known size.
        val file = File(AppState.application.cacheDir, "song.bin").apply { writeBytes(ByteArray(300_000) { it.toByte() }) }
        // Reads come from the local file and pass through the cache, so CacheWriter stores the
        // whole file under the key song1.
        val source = CacheDataSource.Factory().setCache(getExoPlayerCache())
            .setUpstreamDataSourceFactory(FileDataSource.Factory()).createDataSource()
        CacheWriter(source, DataSpec.Builder().setUri(Uri.fromFile(file)).setKey("song1").build(), null, null).cache()

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The activity is built after the write, so its first label reflects a cache of at least
        // 300,000 bytes.
        assertTrue(getExoPlayerCache().cacheSpace >= 300_000)
        val before = settings.binding.cacheSize.text.toString()
        settings.binding.clearCache.performClick()

        // Clearing removes every key and brings the used space to 0.
        assertTrue(getExoPlayerCache().keys.isEmpty())
        assertEquals(0L, getExoPlayerCache().cacheSpace)
        assertEquals(settings.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast())
        val after = settings.binding.cacheSize.text.toString()
        // The label uses the same formatter as the expected text, so it must equal zero bytes as
        // formatted for this context.
        assertEquals(Formatter.formatFileSize(settings, 0L), after)
        assertTrue(before != after)
    }
}
