// Replaces SimpleCallback of XPopup (com.lxj.xpopup.interfaces, not served): told when a popup shown
// with it in its PopupInfo is dismissed.
package com.lxj.xpopup.interfaces

open class SimpleCallback {
    open fun onDismiss() {}
}
