// Replaces XPopup (com.lxj.xpopup, not served): the builder that gives a popup its options before it is shown.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo

class XPopup {
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun dismissOnBackPressed(value: Boolean) = apply { info.isDismissOnBackPressed = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { info.isDismissOnTouchOutside = value }
        fun hasShadowBg(value: Boolean) = apply { info.hasShadowBg = value }
        fun isDestroyOnDismiss(value: Boolean) = apply { info.isDestroyOnDismiss = value }

        fun asCustom(popup: BasePopupView): BasePopupView {
            popup.popupInfo = info
            return popup
        }
    }
}
