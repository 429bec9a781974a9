// Stand-in for Facebook Audience Network's lifecycle-callbacks adapter (the ad SDK is not served):
// every callback does nothing, so subclasses override only the ones they need.
package com.facebook.ads.internal.util.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ANActivityLifecycleCallbacksListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
