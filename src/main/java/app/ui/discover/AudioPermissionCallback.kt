/*
 * Handles the audio permission result for the Local tab, reaching into the fragment's binding
 * directly.
 */
package app.ui.discover

import androidx.core.view.isVisible
import app.discover.LocalFileManager
import permission.PermissionCallback

/**
 * Answer to the READ_MEDIA_AUDIO request of the Local tab: once granted, the prompt layout goes
 * away and the device's music is scanned; a refusal keeps the prompt.
 */
class AudioPermissionCallback(private val fragment: LocalMusicFragment) : PermissionCallback {

    override fun onGranted(permissions: ArrayList<String>, allGranted: Boolean) {
        // This runs whatever allGranted says, so a partial grant also hides the prompt.
        fragment.binding.noPermissionLayout.isVisible = false
        LocalFileManager.startScan(true)
    }

    override fun onDenied(permissions: ArrayList<String>) {
    }
}
