/*
 * Sets up the chart screen's binding adapter. It registers a layout source for each of the two
 * chart model types, then attaches create, bind and click callbacks. Rows for Charts100Model and
 * Charts50Model each have their own clickable view ids, and each set of ids has its own click
 * handler tied to the activity.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.obrenia.music.data.bean.Charts100Model
import com.obrenia.music.data.bean.Charts50Model
import com.obrenia.music.ui.activity.SongChartActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class SongChartSetup(private val activity: SongChartActivity) : Function2<com.drake.brv.BindingAdapter, RecyclerView, Unit> {

    override fun invoke(adapter: com.drake.brv.BindingAdapter, it: RecyclerView) {
        // An interface model type goes into interfacePool and a concrete class into typePool;
        // either way, the object registered decides the layout for that model type.
        if (Modifier.isInterface(Charts100Model::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<Charts100Model>(), Chart100ItemLayoutLambda())
        } else {
            adapter.typePool.put(typeOf<Charts100Model>(), Chart100RecyLayoutLambda())
        }
        if (Modifier.isInterface(Charts50Model::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<Charts50Model>(), ChartSong50ItemFactory())
        } else {
            adapter.typePool.put(typeOf<Charts50Model>(), ChartSong50RecyFactory())
        }
        adapter.onCreate(ChartSongListBinder)
        adapter.onBind(ChartItemBinder)
        // Clicks on the 100-chart row layout or its frame go to ChartItemClickHandler; the
        // 50-chart ids below go to SongChartItemClick.
        adapter.onClick(intArrayOf(R.id.item_chart_song100_layout, R.id.frame_song100),
            ChartItemClickHandler(activity)
        )
        adapter.onClick(intArrayOf(R.id.item_chart_song50_layout, R.id.frame_song50),
            SongChartItemClick(activity)
        )
    }
}
