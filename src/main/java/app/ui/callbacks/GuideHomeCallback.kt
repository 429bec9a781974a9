/*
 * Permission result handler for the guide screen; on either outcome it opens HomeActivity with the
 * fromGuide extra set to true and finishes the guide.
 */
package app.ui.callbacks

import android.content.Intent
import com.obrenia.music.ui.activity.GuideActivity
import com.obrenia.music.ui.activity.HomeActivity
import permission.PermissionCallback

class GuideHomeCallback(private val activity: GuideActivity) : PermissionCallback {
    /**
     * The permission list and allGranted are ignored; granting and denying lead to the same
     * screen.
     */
    override fun onGranted(permissions: ArrayList<String?>, allGranted: Boolean) {
        activity.startActivity(
            Intent(activity, HomeActivity::class.java).putExtra(
                "fromGuide", true
            )
        )
        // Finishing after starting Home removes the guide from the back stack.
        activity.finish()
    }

    override fun onDenied(permissions: ArrayList<String?>) {
        activity.startActivity(
            Intent(activity, HomeActivity::class.java).putExtra(
                "fromGuide", true
            )
        )
        activity.finish()
    }
}
