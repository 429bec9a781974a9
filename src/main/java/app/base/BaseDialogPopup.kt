/*
 * Gives the centred XPopup dialogs a coroutine scope whose context comes from the popup's own
 * lifecycleScope, so their launches share its Job and dispatcher; the getter reads it again on
 * each launch.
 */
package app.base

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The app's base of its centred dialogs (delete confirmation): an XPopup CenterPopupView that is
 * also the scope of the coroutines it launches, cancelled when the popup is destroyed.
 */
abstract class BaseDialogPopup(context: Context) : CenterPopupView(context), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext
}
