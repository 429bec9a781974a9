// Replaces CenterPopupView of XPopup (com.lxj.xpopup.core, not served): a popup whose content sits in the
// middle of the window with side margins.
package com.lxj.xpopup.core

import android.content.Context
import android.util.TypedValue
import android.view.Gravity

abstract class CenterPopupView(context: Context) : BasePopupView(context) {
    override val contentGravity: Int get() = Gravity.CENTER

    init {
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        setPadding(margin, 0, margin, 0)
    }
}
