/*
 * Fetches the chart shelves and feeds the discover screen from them: usable shelves go into the
 * shared shelves list, a ChartsHomeHeader built from two named shelves goes into the shared items
 * list, and the song chart is saved as JSON to PrefsStore. Each outcome (success, empty, failure,
 * and a cold start that fails) is reported to Firebase Analytics and to Adjust. The shared flag is
 * set only when the result is empty or failed, so a caller can tell whether charts were found. The
 * repository Result is returned unchanged.
 */
package app.discover

import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.config.JsonParser
import app.media.ext.EventCodes
import app.media.ext.remoteToSongEntity
import app.startup.AppState
import app.youtube.BrowseRepository
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.ChartsHomeHeader
import com.zionhuang.innertube.models.SongItem
import kotlin.jvm.internal.Ref
import com.zionhuang.innertube.pages.Shelf

internal class ChartJob(private val shelves:kotlin.collections.MutableList<Shelf>, private val items:kotlin.collections.MutableList<kotlin.Any>, private val flag:Ref.BooleanRef) {
    suspend fun invoke(): Result<List<Shelf>?> {
        val startTime=System.currentTimeMillis()
        val albumChartPage = BrowseRepository.getChartShelves(BrowseRepository.endpoints.charts.browseId)
        val chart = albumChartPage.getOrNull()
        if (albumChartPage.isSuccess) {
            // This local list shadows the items field. Shelves with an empty title or no items are
            // dropped, and a successful but null page yields an empty list.
            val items = (chart?.filter { it.title.isNotEmpty() && it.items.isNotEmpty() }) ?: emptyList()
            shelves.addAll(items)
            if (items.isNotEmpty()) {
                val chartsHomeHeader = ChartsHomeHeader()
                items.forEach {
                    // Titles are matched exactly. Shelves with other titles only reach the shelves
                    // list, and a missing title leaves that header URL unset here.
                    when (it.title) {
                        "Top artists" -> {
                            chartsHomeHeader.artistUrl = (it.items.firstOrNull()?.thumbnail)?:""
                        }
                        "Top music videos" -> {
                            chartsHomeHeader.songUrl = (it.items.firstOrNull()?.thumbnail)?:""
                            // Requires every item of this shelf to be a SongItem. The saved JSON
                            // replaces whatever song chart was stored before.
                            PrefsStore.songChart = JsonParser.gson.toJson(it.items.map {
                                (it as SongItem).remoteToSongEntity("")
                            })
                        }
                    }
                }
                // this.items is the constructor list, not the filtered shelves above.
                this.items.add(chartsHomeHeader)
                // Analytics errors are caught and logged so they never change the returned result.
                try
                {
                    val bundle= Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    // Elapsed milliseconds since invoke began; for example, a start of 1000 and a
                    // current time of 1350 give "350".
                    bundle.putString("time",(System.currentTimeMillis()-startTime).toString())
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("youtube_chart_success", bundle)
                    // Without an Adjust token for this name, an adjust_null event naming it is
                    // sent to Firebase instead.
                    EventCodes.eventCodes[ "youtube_chart_success"]?.let {
                        val event= AdjustEvent(it)
                        bundle.keySet().forEach {
                            event.addCallbackParameter(it,"${bundle.get(it)}")
                        }
                        Adjust.trackEvent(event)
                    }?:kotlin.run { FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply { putString("name","youtube_chart_success") }) }
                    Log.i("logEvent","youtube_chart_success   ${bundle.toString().replace("Bundle","")}")
                }catch (e:java.lang.Exception){
                    Log.e("AudioPlayer","logEvent: ${e.message}")
                }
            } else
            {   try
            {   val bundle= Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                FirebaseAnalytics.getInstance(AppState.application).logEvent("youtube_chart_empty", bundle)
                EventCodes.eventCodes[ "youtube_chart_empty"]?.let {
                    val event= AdjustEvent(it)
                    bundle.keySet().forEach {
                        event.addCallbackParameter(it, "${bundle.get(it)}")
                    }
                    Adjust.trackEvent(event)
                }?:kotlin.run { FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_chart_empty") }) }
                Log.i("logEvent","youtube_chart_empty   ${bundle.toString().replace("Bundle","")}")
            }catch (e:java.lang.Exception){
                Log.e("AudioPlayer","logEvent: ${e.message}")
            }
                // An empty success still falls through to the return below, because it carries no
                // exception.
                flag.element=true
            }
        }
        // A successful result has no exception and returns here, so the error and cold-start
        // reports and the flag set below apply only to failures.
        val error = albumChartPage.exceptionOrNull()?: return albumChartPage
        
        try
        {   val bundle= Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            bundle.putString("message",error.message)
            FirebaseAnalytics.getInstance(AppState.application).logEvent("youtube_chart_error", bundle)
            EventCodes.eventCodes[ "youtube_chart_error"]?.let{
                val event= AdjustEvent(it)
                bundle.keySet().forEach {
                    event.addCallbackParameter(it,"${bundle.get(it)}")
                }
                Adjust.trackEvent(event)
            }?:kotlin.run { FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply { putString("name","youtube_chart_error") }) }
            Log.i("logEvent","youtube_chart_error   ${bundle.toString().replace("Bundle","")}")
        }catch (e:java.lang.Exception){
            Log.e("AudioPlayer","logEvent: ${e.message}")
        }
        
        // A failed load during a cold start additionally reports youtube_cold_chart.
        if (DiscoverManager.coldStart)
        {   try
        {   val bundle= Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            FirebaseAnalytics.getInstance(AppState.application).logEvent("youtube_cold_chart", bundle)
            EventCodes.eventCodes[ "youtube_cold_chart"]?.let {
                val event= AdjustEvent(it)
                bundle.keySet().forEach {
                    event.addCallbackParameter(it, "${bundle.get(it)}")
                }
                Adjust.trackEvent(event)
            }?:kotlin.run { FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_cold_chart") }) }
            Log.i("logEvent","youtube_cold_chart   ${bundle.toString().replace("Bundle","")}")
        }catch (e:java.lang.Exception){
            Log.e("AudioPlayer","logEvent: ${e.message}")
        }
        }
        
        flag.element=true
        return albumChartPage
    }
}
