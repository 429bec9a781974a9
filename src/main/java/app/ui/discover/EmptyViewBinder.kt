/*
 * Sets up the empty-state view of the offline songs list. Its tv_find text gets a
 * CloseHomeClickListener bound to the host fragment.
 */
package app.ui.discover

import android.view.View
import android.widget.TextView
import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

internal class EmptyViewBinder(private val host: OfflineSongsFragment) : Lambda<Unit>(2), Function2<View, Any?, Unit> {
    override fun invoke(view: View, tag: Any?) {
        val findViewById = view.findViewById<TextView>(R.id.tv_find)
        // 设置点击监听器
        findViewById.setOnClickListener(CloseHomeClickListener(findViewById, host))
    }
}
