/*
 * Configures the chart song adapter: it registers the SongEntity layout in interfacePool if
 * reflection shows SongEntity is an interface, else in typePool, then binds rows with
 * ChartSongBinder2.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal object SongListSetupAction2 : (BindingAdapter, RecyclerView) -> Unit {
  override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
    // 接口类型与普通类型分开注册布局
    if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
      p1.interfacePool[typeOf<SongEntity>()] = ChartSongItemInflater()
    } else {
      p1.typePool[typeOf<SongEntity>()] = ChartSongLayoutBuilder()
    }
    p1.onBind(ChartSongBinder2)
  }
}
