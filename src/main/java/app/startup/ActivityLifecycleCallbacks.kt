/*
 * Forwards each activity resume and pause to Adjust. On resume, it also stores the activity as
 * AppState.dataStore when that activity implements AdHostContext and is not one of the excluded
 * screens. Pausing never clears the stored value, so AppState.dataStore holds the most recently
 * resumed qualifying activity.
 */
package app.startup

import android.app.Activity
import com.adjust.sdk.Adjust
import com.facebook.ads.internal.util.common.ANActivityLifecycleCallbacksListener
import com.obrenia.music.ad.NavActivity
import com.obrenia.music.ui.activity.GuideActivity
import com.obrenia.music.ui.activity.GuideNoticeActivity
import com.obrenia.music.ui.activity.SplashActivity
import com.obrenia.music.ad.AdHostContext

class ActivityLifecycleCallbacks : ANActivityLifecycleCallbacksListener() {

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
        // Splash, guide and NavActivity screens never become AppState.dataStore; only AdHostContext
        // activities do.
        if (activity is SplashActivity || activity is GuideActivity || activity is GuideNoticeActivity) return
        if (activity is NavActivity) return
        (activity as? AdHostContext)?.let {
            AppState.dataStore = it
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }
}
