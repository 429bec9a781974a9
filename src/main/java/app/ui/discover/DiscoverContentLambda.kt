/*
 * Rebuilds the Discover page list from a serialized string of beans and reports an impression.
 * invoke skips a string equal to the fragment's pageTitle and parses each entry into a chart
 * header, song, album or big-album model. It keeps any existing HomeRecentModel second in the
 * list, replaces the RecyclerView models and logs discovery_IM to Firebase and Adjust. Finally it
 * stores the string as pageTitle, so the same content is not rebuilt twice.
 */
package app.ui.discover

import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.data.bean.BigAlbumModel
import com.obrenia.music.data.bean.ChartsHomeHeader
import com.obrenia.music.data.bean.HomeRecentModel
import com.obrenia.music.data.bean.SongModel
import com.obrenia.music.databinding.FragmentDiscoverBinding
import app.config.ConfigManager
import app.config.JsonParser
import app.media.ext.EventCodes
import app.session.ErrorLogger
import app.startup.AppState
import kotlin.jvm.internal.Lambda
import com.drake.brv.utils.models

class DiscoverContentLambda(
    private val f: DiscoverFragment
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(id: String) {
        // An empty string yields null content, so the list, the analytics and pageTitle are all
        // left as they are.
        if (id != f.pageTitle) {
            // Entries are separated by "&&&"; each one is a bean class name followed by its JSON
            val content = if (id.isEmpty()) {
                null
            } else {
                val parsedItems = ArrayList<Any>()
                val tokens = id.split("&&&")
                // Blank pieces, such as the one after a trailing separator, are dropped; for
                // example "SongModel {...}&&&AlbumModel {...}&&&" gives two entries.
                val nonBlankTokens = tokens.filterNot { it.isBlank() }
                for (p in nonBlankTokens) {
                    // Prefix matching is case-sensitive and entries with an unknown prefix are
                    // skipped. Any entry whose JSON fails to parse is dropped by the empty catch,
                    // so the result may be shorter than the entry count or even empty.
                    try {
                        when {
                            p.startsWith("ChartsHomeHeader", false) -> {
                                // replace removes every occurrence of the type name, not just the
                                // prefix, before the rest is trimmed and handed to Gson.
                                val str = p.replace("ChartsHomeHeader", "")
                                val trimmed = str.trim()
                                val parsed = JsonParser.gson.fromJson(trimmed, ChartsHomeHeader::class.java)
                                parsedItems.add(parsed)
                            }
                            p.startsWith("SongModel", false) -> {
                                val str = p.replace("SongModel", "")
                                val trimmed = str.trim()
                                val parsed = JsonParser.gson.fromJson(trimmed, SongModel::class.java)
                                parsedItems.add(parsed)
                            }
                            p.startsWith("AlbumModel", false) -> {
                                val str = p.replace("AlbumModel", "")
                                val trimmed = str.trim()
                                val parsed = JsonParser.gson.fromJson(trimmed, AlbumModel::class.java)
                                parsedItems.add(parsed)
                            }
                            p.startsWith("BigAlbumModel", false) -> {
                                val str = p.replace("BigAlbumModel", "")
                                val trimmed = str.trim()
                                val parsed = JsonParser.gson.fromJson(trimmed, BigAlbumModel::class.java)
                                parsedItems.add(parsed)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                parsedItems
            }
            if (content != null) {
                val binding = f.binding as FragmentDiscoverBinding
                // A recent section already shown keeps its place after the first row.
                binding.recyclerView.models?.filterIsInstance<HomeRecentModel>()?.firstOrNull()
                    ?.let { if (content.isNotEmpty()) content.add(1, it) }
                // An empty list is still assigned here, clearing the page, and pageTitle is still
                // updated below.
                binding.recyclerView.models = content
                try {
                    val bundle = Bundle().apply {
                        putString(
                            "device",
                            ConfigManager.getDeviceId(AppState.application),
                        )
                        putString("user", AppState.userType)
                    }
                    FirebaseAnalytics.getInstance(AppState.application).logEvent(
                        "discovery_IM",
                        bundle,
                    )
                    // Each Bundle key becomes an Adjust callback parameter; when no token is
                    // mapped for discovery_IM, an adjust_null Firebase event records the name
                    // instead.
                    val eventToken = EventCodes.eventCodes["discovery_IM"]
                    if (eventToken != null) {
                        val adjustEvent = AdjustEvent(eventToken)
                        for (key in bundle.keySet()) {
                            adjustEvent.addCallbackParameter(key, bundle.get(key).toString())
                        }
                        Adjust.trackEvent(adjustEvent)
                    } else {
                        FirebaseAnalytics.getInstance(AppState.application).logEvent(
                            "adjust_null",
                            Bundle().apply { putString("name", "discovery_IM") },
                        )
                    }
                    Log.i("logEvent", "discovery_IM   ${bundle.toString().replace("Bundle", "")}")
                } catch (e: Exception) {
                    // Any analytics failure is only logged, so pageTitle is still set after it.
                    ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
                f.pageTitle = id
            }
        }
    }
}
