/*
 * Configures the mood list adapter: it picks a SongEntity item layout, binds rows with
 * AlbumBindAction and sends item_album_layout clicks to MoodAlbumClickHandler with this binding
 * and activity.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemAlbumRecyBinding
import com.obrenia.music.ui.activity.MoodListActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class MoodListSetupAction(private val binding: ItemAlbumRecyBinding, private val activity: MoodListActivity) : (
  BindingAdapter,
  RecyclerView
) -> Unit {
  override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
    // 接口类型与普通类型分开注册布局
    if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
      p1.interfacePool[typeOf<SongEntity>()] = MoodSongInterfaceLayout()
    } else {
      p1.typePool[typeOf<SongEntity>()] = AlbumItemLayout2()
    }
    p1.onBind(AlbumBindAction)
    p1.onClick(R.id.item_album_layout, MoodAlbumClickHandler(binding, activity))
  }
}
