package com.obrenia.music.ui.activity

import android.os.Bundle
import android.util.Log
import app.core.application as globalApplication
import app.coroutine.ioScope
import app.coroutine.mainScope
import app.device.deviceInfo
import app.media.ext.EventCodes
import app.popup.DeletePop
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.DownloadBackClickListener
import app.ui.callbacks.DownloadEmptyViewSetup
import app.ui.callbacks.DownloadListSetup
import app.ui.callbacks.DownloadPlayToggleClickListener
import app.ui.callbacks.DownloadPlayToggleListener
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.databinding.ActivityDownloadBinding
import com.pulsemusicplayer.app.R
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
class DownloadActivity : BaseBindingActivity<ActivityDownloadBinding>() {
	
	val isFromNotification by lazy {
		intent.getBooleanExtra("notification", false)
	}
	
	val removeDialog by lazy {
		DeletePop(this).apply {
			content = context.getString(R.string.remove_from_downloading)
			confirm = context.getString(R.string.remove)
		}
	}
	
	override fun setupViews() {
		// The database read runs on the I/O scope; RemoteMedia and the pause list are only touched
		// back on the main scope.
		ioScope {
			val list = RoomX.downloadDao.getInfoAllByOrder(0, 20)
			val songList = DownloadHelper.getCurrentAlbum(list)?.songs?.toList().orEmpty()
			mainScope {
				if (songList.isNotEmpty()) {
					// The first record decides the state: if it is downloading, the first song is
					// marked as downloading and playing; otherwise both are cleared.
					if (list.first().isDownloading) {
						RemoteMedia.downloading = songList.first()
						RemoteMedia.isPlaying = true
					} else {
						RemoteMedia.downloading = null
						RemoteMedia.isPlaying = false
					}
					DownloadHelper.updatePauseDownloadList()
				}
			}
		}
		
		binding.recyclerView.setHasFixedSize(true)
		binding.recyclerView.linear(15)
		binding.recyclerView.setup(DownloadListSetup(this))
		binding.ivBack.setOnClickListener(DownloadBackClickListener(binding.ivBack, this))
		binding.pauseView.setOnClickListener(DownloadPlayToggleClickListener(binding.pauseView, this))
		binding.continueView.setOnClickListener(DownloadPlayToggleListener(binding.continueView, this))
		binding.state.f = DownloadEmptyViewSetup(this)
		
		// The "push8_CK" event with device info is logged only when the screen is opened from a
		// notification.
		if (isFromNotification) {
			// Any analytics failure is caught and logged, so the rest of setupViews is not
			// affected.
			try {
				val bundle = Bundle()
				bundle.putString("device", deviceInfo(globalApplication))
				FirebaseAnalytics.getInstance(globalApplication).logEvent("push8_CK", bundle)
				EventCodes.eventCodes["push8_CK"]?.let { token ->
					val event = AdjustEvent(token)
					for (key in bundle.keySet()) {
						// A null bundle value is sent as the text "null".
						event.addCallbackParameter(key, bundle.get(key).toString())
					}
					Adjust.trackEvent(event)
				} ?: run {
					// No Adjust token for this event: report the gap to Firebase instead
					val instance = FirebaseAnalytics.getInstance(globalApplication)
					val nameBundle = Bundle()
					nameBundle.putString("name", "push8_CK")
					instance.a(nameBundle, "adjust_null")
				}
				Log.i("logEvent", "push8_CK   " + bundle.toString().replace("Bundle", ""))
			} catch (e: Exception) {
				Log.e("AudioPlayer", "logEvent: " + e.message)
			}
		}
	}
}
