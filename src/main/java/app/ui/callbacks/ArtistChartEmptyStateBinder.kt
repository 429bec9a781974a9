/*
 * Binds the empty-state row of the artist chart list. It first gets an ItemArtistSearchBinding for
 * the holder. It then fills that binding's text view with a message that starts with a small
 * inline image and ends with a tappable try-searching link handled by ArtistSearchClickHandler.
 */
package app.ui.callbacks

import android.text.Spanned
import android.view.View
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.obrenia.music.databinding.ItemArtistSearchBinding
import com.obrenia.music.ui.activity.ArtistChartActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.InvocationTargetException
import movement.MovementHolder
import span.AlignedImageSpan
import span.LinkSpan
import util.RecyclerUtil

class ArtistChartEmptyStateBinder(
    val activity: ArtistChartActivity
) : (BindingViewHolder, Int) -> Unit {
    override fun invoke(p1: BindingViewHolder, p2: Int) {
        val existing = p1.viewBinding
        var binding: ItemArtistSearchBinding? = null
        // With no cached binding, the static bind(View) is called by reflection and the result is
        // stored on the holder, so later binds of the same holder reuse it.
        if (existing == null) {
            try {
                val method = ItemArtistSearchBinding::class.java.getMethod("bind", View::class.java)
                val result = method.invoke(null, p1.itemView)
                val bound = result as? ItemArtistSearchBinding
                p1.viewBinding = bound
                binding = bound
            } catch (e: InvocationTargetException) {
                // A failed bind leaves the holder without a binding
            }
        } else {
            // A binding of another type gives null, and the row is left unchanged.
            binding = existing as? ItemArtistSearchBinding
        }
        if (binding != null) {
            val activity = this.activity
            val tvView = binding.tv
            // Shared movement method, created on first use
            if (MovementHolder.instance == null) {
                // One MovementHolder instance is created lazily and shared by every row bound
                // here.
                MovementHolder.instance = MovementHolder()
            }
            tvView.setMovementMethod(MovementHolder.instance)
            val textView = activity.getString(R.string.can_t_find_your_favorite_artist)
            var spannable = RecyclerUtil.insertImage(
                textView,
                0,
                "image",
                AlignedImageSpan(p1.context).apply {
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the image is 23 dp square in
                    // system display metrics; at density 2.0 that is 46 px.
                    width = android.util.TypedValue.applyDimension(1, 23f, android.content.res.Resources.getSystem().displayMetrics).toInt()
                    height = width
                    cachedDrawable?.clear()
                }
            )
            // The link text is appended after the message with SPAN_EXCLUSIVE_EXCLUSIVE, so text
            // inserted at its edges does not extend the link.
            spannable = spannable.append(
                RecyclerUtil.linkSpan(
                    activity.getString(R.string.try_searching),
                    LinkSpan(ArtistSearchClickHandler(activity)),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            )
            binding.tv.setText(spannable)
        }
    }
}
