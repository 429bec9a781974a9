// Replaces PopupInfo of XPopup (com.lxj.xpopup.core, not served): the options a popup is shown with.
package com.lxj.xpopup.core

class PopupInfo {
    @JvmField var isDismissOnBackPressed: Boolean = true
    @JvmField var isDismissOnTouchOutside: Boolean = true
    @JvmField var hasShadowBg: Boolean = true
    /** When true the popup's content is made again (onCreate runs again) on the next show. */
    @JvmField var isDestroyOnDismiss: Boolean = false
    /** Told when the popup is dismissed. */
    @JvmField var xPopupCallback: com.lxj.xpopup.interfaces.SimpleCallback? = null
}
