/*
 * Makes sure an album row has its view binding, then stretches the row's root view to the full
 * width of its parent. The binding is created only once per holder and stored in viewBinding, so
 * later binds reuse it instead of going through reflection again.
 */
package app.ui.callbacks

import android.view.View
import android.view.ViewGroup
import com.obrenia.music.databinding.ItemAlbumBinding
import java.lang.reflect.InvocationTargetException

object AlbumItemBinder2 : Function2<com.drake.brv.BindingAdapter.BindingViewHolder, Int, Unit> {
   override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, index: Int) {
      val current = holder.viewBinding
      var itemBinding: ItemAlbumBinding? = null
      if (current == null) {
         // Create the binding reflectively and cache it on the holder
         try {
            // Calls the generated static bind(View) method; if that call throws an
            // InvocationTargetException, itemBinding stays null and the width step is skipped.
            val result = ItemAlbumBinding::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView)
            val created = result as? ItemAlbumBinding
            holder.viewBinding = created
            itemBinding = created
         } catch (e: InvocationTargetException) {
         }
      } else {
         // If the cached binding is some other type, the cast gives null and the width is not
         // changed.
         itemBinding = current as? ItemAlbumBinding
      }

      if (itemBinding != null) {
         val root: View = itemBinding.getRoot()
         val layoutParams: ViewGroup.LayoutParams = root.getLayoutParams()
         // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
         layoutParams.width = -1
         root.setLayoutParams(layoutParams)
      }
   }
}
