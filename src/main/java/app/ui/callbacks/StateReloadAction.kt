/*
 * Callback, handed to the login popup, that puts the import screen's state layout back into
 * loading.
 */
package app.ui.callbacks

import com.obrenia.music.ui.activity.ImportActivity

class StateReloadAction(
    private val activity: ImportActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.state.showLoading()
    }
}
