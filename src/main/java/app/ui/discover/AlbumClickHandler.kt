/*
 * Handles a tap on an album in the discover list: it opens the album detail screen and logs an
 * album-click event to Firebase, and also to Adjust when a token exists. The album type comes from
 * the tag on the row's inner recycler, and the album id comes from the tapped holder's SongEntity
 * model, so the tag must be set before taps arrive.
 */
package app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.startup.AppState.application
import app.media.ext.EventCodes
import app.config.ConfigManager
import app.session.ErrorLogger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AlbumDetail
import com.obrenia.music.data.bean.AlbumType
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemAlbumRecyBinding
import com.obrenia.music.ui.activity.AlbumDetailActivity
import com.drake.brv.BindingAdapter

class AlbumClickHandler(val binding: ItemAlbumRecyBinding, val host: DiscoverFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val albumTag = binding.recyAlbum.tag
        val albumType = albumTag as? AlbumType
        // Without an AlbumType tag no screen opens, but the click event below is still logged.
        if (albumType != null) {
            host.requireContext().run {
                startActivity(
                    Intent(this, AlbumDetailActivity::class.java).apply {
                        val songEntity = holder.model as SongEntity
                        putExtra(
                            "data",
                            AlbumDetail(songEntity.albumId, albumType)
                        )
                        putExtra("square", true)
                    }
                )
            }
        }
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(application))
            // The name joins the section title and the album name, e.g. title "New" and album
            // "Blue" give "New-Blue".
            bundle.putString("name", "${binding.tvTitle.text}" + "-" + (holder.model as SongEntity).albumName)
            FirebaseAnalytics.getInstance(application).logEvent("zalbums_CK", bundle)
            // Adjust needs a token looked up by the Firebase event name, and each bundle entry is
            // copied as a callback parameter. When no token exists, an "adjust_null" Firebase
            // event records which event was unmapped.
            val token = EventCodes.tokens["zalbums_CK"]
            if (token != null) {
                val event = AdjustEvent(token)
                for (key in bundle.keySet()) {
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            } else {
                // Records events that have no Adjust token
                val instance = FirebaseAnalytics.getInstance(application)
                val missingBundle = Bundle()
                missingBundle.putString("name", "zalbums_CK")
                instance.logEvent("adjust_null", missingBundle)
            }
            Log.i("logEvent", "zalbums_CK   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            // A failure while logging goes to ErrorLogger instead of propagating out of the click.
            ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
        }
    }
}
