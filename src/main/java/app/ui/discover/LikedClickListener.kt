/*
 * Opens LikedListActivity from the library screen, with the same 800 ms click debounce. It then
 * reports a my_liked_CK event tagged with the device id and route library to Firebase and Adjust.
 * Finally, it runs the my_like red dot update in the background.
 */
package app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.shape.view.ShapeView
import com.obrenia.music.ui.activity.LikedListActivity
import app.startup.AppState
import app.media.ext.EventCodes
import app.media.ext.redDotUpdateCoroutine
import kotlinx.coroutines.Dispatchers
import app.config.ConfigManager
import tasks.CoroutineLauncher

class LikedClickListener(view: ShapeView, private val owner: LibraryFragment): View.OnClickListener {
  private val view: View = view

  override fun onClick(view: View) {
    val currentTimeMillis = System.currentTimeMillis()
    val tag = this.view.tag
    // The tag, set on each accepted click, is the only debounce state. Any non-Long value,
    // including null, reads as 0.
    val longTag = tag as? Long
    val longValue = longTag ?: 0L
    // Ignore clicks that follow the last accepted one within 800 ms
    if (currentTimeMillis - longValue > 800) {
      this.view.tag = currentTimeMillis
      val context = owner.requireContext()
      val intent = Intent(context, LikedListActivity::class.java)
      context.startActivity(intent)
      try {
        val bundle = Bundle()
        bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
        bundle.putString("route", "library")
        FirebaseAnalytics.getInstance(AppState.application).logEvent("my_liked_CK", bundle)
        val code = EventCodes.eventCodes["my_liked_CK"]
        // Without an Adjust code for my_liked_CK, an adjust_null event carrying the name goes to
        // Firebase instead. Otherwise each bundle entry becomes a string callback parameter.
        code?.let {
          AdjustEvent(it).apply {
            for (key in bundle.keySet()) {
              addCallbackParameter(key, bundle.get(key).toString())
            }
            Adjust.trackEvent(this)
          }
        } ?: run {
          FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
            putString("name", "my_liked_CK")
          })
        }
        Log.i("logEvent", "my_liked_CK   " + bundle.toString().replace("Bundle", ""))
      } catch (e: Exception) {
        Log.e("AudioPlayer", "logEvent: ${e.message}", e)
      }
      // The red dot update runs on Dispatchers.IO in AppState.dataStore's scope, not this
      // fragment's lifecycle. It is skipped entirely when dataStore is null.
      AppState.dataStore?.let {
        CoroutineLauncher.launch(scope = it, context = Dispatchers.IO) { redDotUpdateCoroutine("my_like") }

      }
    }
  }
}
