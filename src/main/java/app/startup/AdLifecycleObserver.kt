package app.startup

import android.content.Intent
import android.util.Log
import com.obrenia.App
import com.obrenia.music.ui.activity.SplashActivity
import kotlin.jvm.internal.Ref
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AdLifecycleObserver(
    private val lastStopTime: Ref.LongRef,
    private val app: App
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        Log.i("AdController", "app front")
        AppState.inBackground = false
        // A return after a stop (0: the process's first start); the threshold is timeoutSeconds * 1000 ms.
        if (lastStopTime.element > 0 && System.currentTimeMillis() - lastStopTime.element >= AppState.timeoutSeconds * 1000L) {
            app.startActivity(Intent(app, SplashActivity::class.java).apply {
                // NEW_TASK is required because the start comes from the Application context, not
                // from an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("toPrevious", true)
            })
        }
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    /**
     * The recorded stop time is what the foreground check in onStart measures against.
     */
    override fun onStop(owner: LifecycleOwner) {
        AppState.inBackground = true
        lastStopTime.element = System.currentTimeMillis()
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
