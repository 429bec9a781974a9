/*
 * Error callback for an AndroidScope during import. It switches the StateLayout to its error state
 * and shows the back button; the scope and the error are ignored.
 */
package app.ui.callbacks

import android.view.View
import com.drake.net.scope.AndroidScope
import com.drake.statelayout.StateLayout
import com.obrenia.music.ui.activity.ImportActivity

class ImportErrorHandler(
    val layout: StateLayout,
    val activity: ImportActivity
) : Function2<AndroidScope, Throwable, Unit> {

    override fun invoke(scope: AndroidScope, error: Throwable) {
        layout.showError()
        activity.binding.tvBack.visibility = View.VISIBLE
    }
}
