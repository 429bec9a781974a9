/*
 * Keeps the recent section of the Discover page in step with the user's custom albums. invoke does
 * nothing until the page has models, then drops albums without songs. If some remain, it refreshes
 * the existing HomeRecentModel or inserts a new one at model index 1, then logs an all_list_IM
 * impression. If none remain, it removes the recent row at index 1, the same index where
 * DiscoverContentLambda puts the recent model when it rebuilds the list.
 */
package app.ui.discover

import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.bean.HomeRecentFooter
import com.obrenia.music.data.bean.HomeRecentModel
import com.obrenia.music.databinding.FragmentDiscoverBinding
import kotlin.jvm.internal.Lambda
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.session.ErrorLogger
import app.startup.AppState
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable

class DiscoverRecentUpdater(
    private val f: DiscoverFragment
) : Lambda<Unit>(1), Function1<List<CustomAlbum>, Unit> {

    override fun invoke(customAlbums: List<CustomAlbum>) {
        val binding = f.binding as FragmentDiscoverBinding
        val value = binding.recyclerView.models
        val isListEmpty = (value?.isEmpty() != false)
        // The recent section is only touched once the page already shows content
        if (!isListEmpty) {
            // For example, three albums of which one has no songs give two entries in cleaned.
            val cleaned = customAlbums.filter { it.songs.isNotEmpty() }
            if (
                cleaned.isNotEmpty()
            ) {
                // The section's data is the albums followed by one HomeRecentFooter, so it always
                // has at least two entries.
                val newDataList = ArrayList<Any>().apply {
                    addAll(cleaned)
                    add(HomeRecentFooter())
                }
                val recyclerView = (f.binding as FragmentDiscoverBinding).recyclerView
                val uListData = recyclerView.models
                val updated = if (uListData != null) {
                    val internalData = uListData.filterIsInstance<HomeRecentModel>()
                    val itemObject = internalData.firstOrNull()
                    val itemData: HomeRecentModel? =
                        if (itemObject is HomeRecentModel) itemObject else null
                    if (itemData != null) {
                        // An existing section is updated in place and the same list is published
                        // to discoverItems; no adapter notification is made here.
                        itemData.list = newDataList
                        f.discoverItems.value = newDataList
                        Unit
                    } else null
                } else null
                if (updated == null) {
                    // No recent section yet: insert a new one at position 1
                    val recyclerView2 = (f.binding as FragmentDiscoverBinding).recyclerView
                    val models = listOf(HomeRecentModel(newDataList))
                    val adapter = recyclerView2.bindingAdapter
                    if (models.isNotEmpty()) {
                        val newModels = if (models is ArrayList) models else models.toMutableList()
                        // Null adapter models are replaced outright and empty ones get the new
                        // model appended; both cases refresh the whole list.
                        val current = adapter.models
                        if (current == null) {
                            adapter.models = newModels
                            adapter.notifyDataSetChanged()
                        } else if (current.isEmpty()) {
                            val mutable = adapter.models as? MutableList<Any?>
                            if (mutable != null) {
                                mutable.addAll(newModels)
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            val mutable = adapter.models as MutableList<Any?>
                            val headerCount = adapter.headerCount
                            val insertIndex: Int
                            // current is non-empty in this branch, so the size check fails and the
                            // model goes in at index 1.
                            if (mutable.size < 1) {
                                insertIndex = mutable.size + headerCount
                                mutable.addAll(newModels)
                            } else {
                                // Shift the stored positions behind the insertion point
                                if (adapter.checkedPosition.isNotEmpty()) {
                                    val size = models.size
                                    // Every checked position is raised by models.size, which is 1
                                    // here, to follow the rows moved down by the insert.
                                    val iterator = adapter.checkedPosition.listIterator()
                                    while (iterator.hasNext()) {
                                        iterator.set((iterator.next() as Number).toInt() + size)
                                    }
                                }
                                // Adapter positions count headers before models, so with two
                                // headers the inserted model is announced at position 3.
                                insertIndex = headerCount + 1
                                mutable.addAll(1, newModels)
                            }
                            adapter.notifyItemRangeInserted(insertIndex, newModels.size)
                            // After the range insert, a posted full refresh rebinds every row on a
                            // later pass; it is skipped when the adapter has no RecyclerView.
                            adapter.rv?.post { adapter.notifyDataSetChanged() }
                        }
                    }
                }
                try {
                    val bundle = Bundle()
                    val appContext = AppState.application
                    bundle.putString("device", ConfigManager.getDeviceId(appContext))
                    // cleaned is non-empty here, so first() cannot throw. Its id selects the
                    // reported type: id "my_like" reports "like", and any other id except
                    // "offline" reports the album title.
                    val cover = cleaned.first().id
                    val res = when (cover) {
                        "my_like" -> "like"
                        "offline" -> "offline"
                        else -> cleaned.first().title
                    }
                    bundle.putString("type", res)
                    FirebaseAnalytics.getInstance(AppState.application).logEvent(
                        "all_list_IM",
                        bundle,
                    )
                    val eventToken = EventCodes.eventCodes["all_list_IM"]
                    // A found token returns Unit, so the run block logs adjust_null only when no
                    // Adjust token is mapped for all_list_IM.
                    if (eventToken != null) {
                        val adjustEvent = AdjustEvent(eventToken)
                        val bundleData = bundle

                        for (key in bundleData.keySet()) {
                            adjustEvent.addCallbackParameter(key, bundleData.get(key).toString())
                        }
                        Adjust.trackEvent(adjustEvent)
                        Unit
                    } else null
                        ?: run {
                            FirebaseAnalytics.getInstance(AppState.application).logEvent(
                                "adjust_null",
                                Bundle().apply { putString("name", "all_list_IM") },
                            )
                        }
                    Log.i(
                        "logEvent",
                        "all_list_IM   ${bundle.toString().replace("Bundle", "")}",
                    )
                } catch (e: Exception) {
                    // Logging failures are caught, so they never interrupt the list update made
                    // above.
                    ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
            } else {
                val recyclerView2 = (f.binding as FragmentDiscoverBinding).recyclerView
                val value2 = recyclerView2.models
                if (value2 != null) {
                    // With no albums left, an existing recent section is removed; this assumes it
                    // sits at model index 1, where both insertion paths put it.
                    val customData = value2.filterIsInstance<HomeRecentModel>()
                    val itemData2 = customData.firstOrNull()
                    val uMatched2: HomeRecentModel? =
                        if (itemData2 is HomeRecentModel) itemData2 else null
                    if (uMatched2 != null) {
                        val uHelper = (f.binding as FragmentDiscoverBinding).recyclerView
                        uHelper.mutable.removeAt(1)
                        val recyclerViewHelper = (f.binding as FragmentDiscoverBinding).recyclerView
                        // The removed row's adapter position is the header count plus 1.
                        recyclerViewHelper.bindingAdapter.notifyItemRemoved(
                            recyclerViewHelper.bindingAdapter.headerCount + 1
                        )
                    }
                }
            }
        }
    }

}
