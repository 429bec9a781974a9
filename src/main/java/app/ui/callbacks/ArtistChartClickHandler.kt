/*
 * Opens the artist detail screen for a tapped chart row and then logs the tap. The row's
 * SongEntity supplies the artistId extra and the name sent to Firebase Analytics and, when a token
 * is mapped, to Adjust.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.brv.BindingAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.ArtistChartActivity
import com.obrenia.music.ui.activity.ArtistDetailActivity

class ArtistChartClickHandler(private val activity: ArtistChartActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
        val item = holder.getModel<SongEntity>()
        // Navigation comes first, so an error in the logging block below cannot stop the screen
        // from opening.
        activity.startActivity(Intent(activity, ArtistDetailActivity::class.java).putExtra("artistId", item.artistId))
        try { val bundle = Bundle()

            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            bundle.putString("name", item.title)
            FirebaseAnalytics.getInstance(AppState.application).logEvent("artists_list_CK", bundle)
            val token =
                EventCodes.eventCodes["artists_list_CK"]
            // With no token, Firebase gets an adjust_null event naming artists_list_CK instead of
            // an Adjust event being sent.
            if ((token != null)) {
                val adjustEvent = AdjustEvent(token);
                for (key_bundle in bundle.keySet()) {
                    // String concatenation turns each value into text; a null value becomes
                    // "null".
                    adjustEvent.addCallbackParameter(key_bundle, "" + bundle[key_bundle]);
                }
                Adjust.trackEvent(adjustEvent)
            } else {
                val bundle_firebase2 = Bundle()
                bundle_firebase2.putString("name", "artists_list_CK")
                FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", bundle_firebase2)
            }

            Log.i(
                "logEvent",
                "artists_list_CK   " + bundle.toString().replace("Bundle", "")
            ) } catch (e: Exception) {
            // Errors are written to the log and not rethrown, so the click callback itself does
            // not throw.
            Log.e(
                "AudioPlayer",
                "logEvent: " + e.message
            )
        }
    }
}
