/*
 * Unregisters an activity-result launcher when the activity is destroyed. The launcher is read
 * through a shared holder only at ON_DESTROY, so a value stored after construction is still
 * unregistered, and the observer then removes itself so it acts once.
 */
package ads

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

internal class DestroyObserver(
    private val launcher: Ref.ObjectRef<ActivityResultLauncher<Intent>>,
    private val owner: ComponentActivity,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            launcher.element?.unregister()
            owner.lifecycle.removeObserver(this)
        }
    }
}
