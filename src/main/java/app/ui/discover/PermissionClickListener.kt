/*
 * Requests READ_MEDIA_AUDIO for the local list when its button is clicked and passes the outcome
 * to StoragePermissionCallback. Clicks within 800 ms of the last accepted one are dropped.
 */
package app.ui.discover

import android.Manifest
import android.view.View
import android.widget.TextView
import app.permission.PermissionRequest

class PermissionClickListener(private val view: TextView, private val owner: LocalListFragment) : View.OnClickListener {
  override fun onClick(view: View) {
    val currentTimeMillis = System.currentTimeMillis()
    val tag = this.view.tag
    // The debounce uses the constructor's view tag, not the clicked view passed to onClick.
    val longValue = if (tag is Long) tag else null
    if (currentTimeMillis - (longValue ?: 0L) > 800L) {
      this.view.tag = currentTimeMillis
      val request = PermissionRequest(owner.requireActivity())
      request.addPermission(Manifest.permission.READ_MEDIA_AUDIO)
      request.request(StoragePermissionCallback(owner))
    }
  }

}
