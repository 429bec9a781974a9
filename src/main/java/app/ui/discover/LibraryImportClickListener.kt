/*
 * Handles the library screen's import button. A click within 800 ms of the last accepted one is
 * dropped. Otherwise ImportActivity starts directly, or, when no cookie is stored, a LoginPop is
 * shown whose ImportActivityStarter callback continues the flow. A library_import event is then
 * reported.
 */
package app.ui.discover

import android.content.Intent
import android.util.Log
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.ui.activity.ImportActivity
import android.os.Bundle
import app.popup.LoginPop
import app.discover.PrefsStore
import app.startup.AppState
import app.media.ext.EventCodes
import app.config.ConfigManager
import com.lxj.xpopup.core.PopupInfo

class LibraryImportClickListener(
  view: ShapeTextView,
  private val owner: LibraryFragment
) : View.OnClickListener {

  private val view: View = view


  override fun onClick(view: View) {
    val currentTimeMillis = System.currentTimeMillis()
    val tag = this.view.tag
    // The tag holds the last accepted click time, and a missing or non-Long tag counts as 0, so
    // the first click passes. Example: after a click accepted at 10000 ms, a click at 10500 ms is
    // dropped because 500 is not above 800.
    val longValue = (tag as? Long) ?: 0L
    if (currentTimeMillis - longValue > 800) {
      this.view.tag = currentTimeMillis
      // Without a stored cookie the user has to log in before importing
      if (PrefsStore.ytbCookie.isEmpty()) {
        owner.requireContext()
        val info = PopupInfo()
        LoginPop(owner.requireContext(), ImportActivityStarter(owner)).apply {
          popupInfo = info
        }.show()
      } else {
        val context = owner.requireContext()
        val intent = Intent(context, ImportActivity::class.java)
        context.startActivity(intent)
      }
      // Analytics runs after navigation and any exception here is caught and logged, so a tracking
      // failure does not undo the screen change.
      try {
        val bundle = Bundle()
        bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
        FirebaseAnalytics.getInstance(AppState.application).logEvent("library_import", bundle)
        val code = EventCodes.eventCodes["library_import"]
        code?.let {
          AdjustEvent(it).apply {
            // Every bundle entry is copied into the Adjust event as a string callback parameter.
            for (key in bundle.keySet()) {
              addCallbackParameter(key, bundle.get(key).toString())
            }
            Adjust.trackEvent(this)
          }
        } ?: run {
          FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
            putString("name", "library_import")
          })
        }
        Log.i("logEvent", "library_import   " + bundle.toString().replace("Bundle", ""))
      } catch (e: Exception) {
        Log.e("AudioPlayer", "logEvent: ${e.message}", e)
      }

    }
  }
}
