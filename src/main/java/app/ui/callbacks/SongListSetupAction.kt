package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/**
 * Configures the song list binder and optional model factories.
 */
object SongListSetupAction : (BindingAdapter, RecyclerView) -> Unit {
  /**
   * SongEntity is registered in exactly one pool, chosen by whether its class is an interface.
   */
  override fun invoke(mapping: BindingAdapter, recyclerView: RecyclerView) {
    // Interface models and class models are registered in separate pools
    if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
      mapping.interfacePool[typeOf<SongEntity>()] = ChartSongLayoutFactory()
    } else {
      mapping.typePool[typeOf<SongEntity>()] = ChartSongModelBinder()
    }
    // ChartSongBinder is added whichever pool received SongEntity.
    mapping.onBind(ChartSongBinder)
  }
}
