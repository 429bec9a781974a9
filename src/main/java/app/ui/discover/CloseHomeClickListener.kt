/*
 * A debounced click handler that sets the home activity's pending flag and then finishes the
 * hosting activity.
 */
package app.ui.discover

import android.view.View
import com.obrenia.music.ui.activity.HomeActivity

/**
 * 防抖点击：通知首页并关闭当前 Activity。
 */
class CloseHomeClickListener(
    private val view: View,
    private val fragment: OfflineSongsFragment
) : View.OnClickListener {

    override fun onClick(it: View) {
        val current = System.currentTimeMillis();
        // The last accepted time is kept in view.tag. A missing tag counts as 0, so the first
        // click passes; after that, clicks need a gap of more than 800 ms.
        if (current - (view.tag as? Long ?: 0L) > 800) {
            view.tag = current;
            HomeActivity.sPendingFlag.value = true
            fragment.activity?.finish()
        }
    }
}
