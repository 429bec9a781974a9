package app.ui.callbacks

import android.view.View
import app.scope.ErrorScope
import com.drake.statelayout.StateLayout
import com.obrenia.music.ui.activity.ImportActivity

class ImportErrorHandler(
    val layout: StateLayout,
    val activity: ImportActivity
) : Function2<ErrorScope, Throwable, Unit> {

    /**
     * Any error is handled the same way: the layout is updated and the back button is shown.
     */
    override fun invoke(scope: ErrorScope, error: Throwable) {
        StateLayout.j(layout)
        activity.binding.tvBack.visibility = View.VISIBLE
    }
}
