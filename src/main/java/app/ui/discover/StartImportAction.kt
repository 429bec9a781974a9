/*
 * Opens the import page and is the callback that DiscoveryImportAction hands to LoginPop.
 * requireContext throws IllegalStateException if the fragment is not attached when this runs.
 */
package app.ui.discover

import android.content.Intent
import com.obrenia.music.ui.activity.ImportActivity
import kotlin.jvm.internal.Lambda

/**
 * 打开导入页面
 */
internal class StartImportAction(private val fragment: DiscoverFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val context = this.fragment.requireContext()
        val intent = Intent(context, ImportActivity::class.java)
        context.startActivity(intent)
    }
}
