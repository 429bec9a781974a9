/*
 * Sets up process-wide services when the application starts. It stores itself in AppState,
 * initializes Firebase and Adjust, and registers activity callbacks, then asks the install
 * referrer service for data. It then attaches a process lifecycle observer, subscribes to a
 * messaging topic, and starts FCM setup, a service task and event logging on background
 * coroutines. The first try block is best-effort: an exception there skips the remaining steps in
 * that block but does not stop the rest of onCreate.
 */
package com.obrenia

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import app.startup.AdLifecycleObserver
import app.startup.ActivityLifecycleCallbacks
import app.startup.AppState
import app.startup.InstallReferrerListener
import app.startup.getData
import app.startup.initFcm
import app.startup.logEventTask
import app.startup.startServiceTask
import tasks.CoroutineLauncher

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppState.application = this

        try {
            FirebaseApp.initializeApp(this)

            val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production")
            Adjust.onCreate(config)

            registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks())
        } catch (ignored: Exception) {
        }

        // Install Referrer
        try {
            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(InstallReferrerListener(referrerClient, this))
        } catch (e: Exception) {
            // Fall back only once when the referrer service cannot be reached
            if (!fallbackSent.getAndSet(true)) {
                // If startConnection throws, getData runs on IO instead; the atomic getAndSet
                // means repeated failures cannot start it twice.
                CoroutineLauncher.launch(Dispatchers.IO) { getData(this) }
            }
        }

        // This LongRef is a mutable long handed only to this observer, so the observer's state
        // persists across lifecycle events.
        val observerState = Ref.LongRef()
        ProcessLifecycleOwner.get().lifecycle.addObserver(AdLifecycleObserver(observerState, this))

        CoroutineLauncher.launch(Dispatchers.IO) { initFcm(this@App) }

        FirebaseMessaging.getInstance().subscribeToTopic("sample_topic")
            .addOnCompleteListener { }

        CoroutineLauncher.launch(Dispatchers.Default) { startServiceTask(this@App) }

        CoroutineLauncher.launch(Dispatchers.IO) { logEventTask() }
    }

    /**
     * Property initializers run in the constructor, so this flag exists before onCreate reads it.
     */
    val fallbackSent = AtomicBoolean(false)
}
