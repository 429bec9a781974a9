package app.startup

import android.content.Intent
import android.util.Log
import com.obrenia.App
import com.obrenia.music.ui.activity.SplashActivity
import kotlin.jvm.internal.Ref
import q1.c_2
import q1.o_2

class AdLifecycleObserver(
    private val lastStopTime: Ref.LongRef,
    private val app: App
) : c_2 {

    override fun a(owner: o_2) {
    }

    override fun l(owner: o_2) {
        Log.i("AdController", "app front")
        AppState.startupDone = false
        // The threshold is timeoutMinutes * 1000 ms, e.g. 30 gives 30000 ms.
        if (System.currentTimeMillis() - lastStopTime.element >= AppState.timeoutMinutes * 1000L) {
            app.startActivity(Intent(app, SplashActivity::class.java).apply {
                // NEW_TASK is required because the start comes from the Application context, not
                // from an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("toPrevious", true)
            })
        }
    }

    override fun b(owner: o_2) {
    }

    override fun e(owner: o_2) {
    }

    /**
     * The recorded stop time is what the foreground check in l measures against.
     */
    override fun k(owner: o_2) {
        AppState.startupDone = true
        lastStopTime.element = System.currentTimeMillis()
    }

    override fun h(owner: o_2) {
    }
}
