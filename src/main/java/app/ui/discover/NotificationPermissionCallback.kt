/*
 * Answers the notification request with two handlers that do nothing, so neither outcome changes
 * any state.
 */
package app.ui.discover

import permission.PermissionCallback

/**
 * Answer to the POST_NOTIFICATIONS request the Local tab makes on opening: the screen goes on the
 * same way whether it is granted or refused.
 */
class NotificationPermissionCallback : PermissionCallback {

    override fun onGranted(permissions: ArrayList<String>, allGranted: Boolean) {
    }

    override fun onDenied(permissions: ArrayList<String>) {
    }
}
