// Replaces BottomPopupView of XPopup (com.lxj.xpopup.core, not served): a popup whose content sits at
// the bottom of the window, full width.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

/**
 * Unlike XPopup's bottom popup, this one cannot be dragged down to dismiss it.
 */
abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    override val contentGravity: Int get() = Gravity.BOTTOM
}
