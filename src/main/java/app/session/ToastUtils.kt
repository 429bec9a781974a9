package app.session

import android.widget.Toast
import app.startup.AppState

/**
 * Shows a short message over the app: duration 0 is Toast.LENGTH_SHORT, 1 Toast.LENGTH_LONG.
 */
object ToastUtils {

    @JvmStatic
    fun show(text: CharSequence, duration: Int) {
        Toast.makeText(AppState.application, text, duration).show()
    }
}
