/*
 * Collects permission names, then asks only for those not yet granted. If all are already granted,
 * the callback fires at once. From a FragmentActivity, a view-less RequestFragment is added; it
 * asks for the permissions, rebuilds the granted and denied lists from the live permission state,
 * and removes itself. From any other Activity, the platform request is made directly.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import permission.PermissionCallback

/**
 * Asks for runtime permissions and reports the answer to a [PermissionCallback]: onGranted with
 * the granted ones (allGranted when none was refused), onDenied with the refused ones.
 */
class PermissionRequest(private val activity: Activity) {

    private val permissions = ArrayList<String>()

    fun addPermission(permission: String): PermissionRequest {
        permissions += permission
        return this
    }

    fun request(callback: PermissionCallback) {
        // Checked before anything is shown, so an all-granted set never opens a dialog. An empty
        // permission list also ends here and reports an empty granted list with true.
        val missing = permissions.filterNot { isGranted(activity, it) }
        if (missing.isEmpty()) {
            callback.onGranted(ArrayList(permissions), true)
            return
        }
        val host = activity as? FragmentActivity ?: return activity.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        host.supportFragmentManager.beginTransaction()
            .add(RequestFragment(ArrayList(permissions), ArrayList(missing), callback), null)
            .commitAllowingStateLoss()
    }

    /** A view-less fragment that holds the request so the answer comes back to the callback. */
    class RequestFragment() : Fragment() {
        private var all = ArrayList<String>()
        private var missing = ArrayList<String>()
        private var callback: PermissionCallback? = null

        constructor(all: ArrayList<String>, missing: ArrayList<String>, callback: PermissionCallback) : this() {
            this.all = all
            this.missing = missing
            this.callback = callback
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A fragment recreated by the system comes back through the no-argument constructor
            // with no callback, so it removes itself without asking.
            if (callback == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // The result arrays are not used; every permission in the full list is checked again,
            // so ones granted earlier count as granted too.
            val denied = ArrayList(all.filterNot { isGranted(requireContext(), it) })
            val granted = ArrayList(all - denied.toSet())
            callback?.let {
                // A mixed answer calls both methods, onGranted first with allGranted set to false.
                if (granted.isNotEmpty()) it.onGranted(granted, denied.isEmpty())
                if (denied.isNotEmpty()) it.onDenied(denied)
            }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val REQUEST_CODE = 0x5045

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
