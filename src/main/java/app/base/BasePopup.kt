package app.base

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

/**
 * The app's base of its sheet popups (more, save to playlist, sleep timer, quality...): an XPopup
 * BottomPopupView; the centred dialogs extend CenterPopupView or BaseDialogPopup instead.
 */
abstract class BasePopup(context: Context) : BottomPopupView(context)
