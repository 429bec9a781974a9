package app.ui.callbacks

import app.popup.MorePopup
import com.obrenia.music.data.bean.SongEntity
import df.AdapterClickKt

object SongClickHandler2 : Function2<u7.c_2.a_2, Int, Unit> {
   override fun invoke(holder: u7.c_2.a_2, it: Int) {
      // The clicked model must be a SongEntity; any other type throws ClassCastException.
      val song = AdapterClickKt.getModel(it, holder, "\$this\$onClick") as SongEntity
      val info = fg.n_2()
      val popup: fg.f_2 = MorePopup(holder.b, song, false)
      popup.b = info
      popup.z()
   }
}
