/*
 * Opens ImportActivity, using the library fragment's context, whenever it is invoked.
 */
package app.ui.discover

import android.content.Intent
import com.obrenia.music.ui.activity.ImportActivity

class ImportActivityStarter(
    private val fragment: LibraryFragment
) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, ImportActivity::class.java))
    }
}
