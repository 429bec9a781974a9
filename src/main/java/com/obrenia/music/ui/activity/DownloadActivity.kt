/*
 * Lists current downloads and offers pause, resume and removal controls, each handled by a
 * callback object that receives this activity. When the screen is opened from a notification, the
 * visit is reported to Firebase Analytics, and also to Adjust if an event token is registered for
 * it.
 */
package com.obrenia.music.ui.activity

import android.os.Bundle
import android.util.Log
import app.startup.AppState.application
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.config.ConfigManager.getDeviceId
import app.media.ext.EventCodes
import app.popup.DeletePop
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.DownloadBackClickListener
import app.ui.callbacks.DownloadEmptyViewSetup
import app.ui.callbacks.DownloadListSetup
import app.ui.callbacks.DownloadPlayToggleClickListener
import app.ui.callbacks.DownloadPlayToggleListener
import app.ui.callbacks.loadDownloadList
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
	
	/**
	 * Created on first use, with its text and confirm button switched to the
	 * remove-from-downloading wording.
	 */
	val removeDialog by lazy {
		DeletePop(this).apply {
			setContent(context.getString(R.string.remove_from_downloading))
			setConfirm(context.getString(R.string.remove))
		}
	}
	
	override fun setupViews() {
		binding.recyclerView.setHasFixedSize(true)
		binding.recyclerView.linear()
		binding.recyclerView.setup(DownloadListSetup(this))
		binding.ivBack.setOnClickListener(DownloadBackClickListener(binding.ivBack, this))
		binding.pauseView.setOnClickListener(DownloadPlayToggleClickListener(binding.pauseView, this))
		binding.continueView.setOnClickListener(DownloadPlayToggleListener(binding.continueView, this))
		binding.state.onEmpty(DownloadEmptyViewSetup(this))
		// The list follows DownloadManager's download states while the screen is alive.
		lifecycleScope.launch { loadDownloadList(this@DownloadActivity) }
		
		if (isFromNotification) {
			try {
				val bundle = Bundle()
				bundle.putString("device", getDeviceId(application))
				FirebaseAnalytics.getInstance(application).logEvent("push8_CK", bundle)
				EventCodes.eventCodes["push8_CK"]?.let { token ->
					val event = AdjustEvent(token)
					// Every entry of the Firebase bundle, here just the device id, is copied into
					// the Adjust event as a callback parameter, so both services receive the same
					// fields.
					for (key in bundle.keySet()) {
						event.addCallbackParameter(key, bundle.get(key).toString())
					}
					Adjust.trackEvent(event)
				} ?: run {
					// No Adjust token for this event: report the gap to Firebase instead
					val instance = FirebaseAnalytics.getInstance(application)
					val nameBundle = Bundle()
					nameBundle.putString("name", "push8_CK")
					instance.logEvent("adjust_null", nameBundle)
				}
				Log.i("logEvent", "push8_CK   " + bundle.toString().replace("Bundle", ""))
			} catch (e: Exception) {
				Log.e("AudioPlayer", "logEvent: " + e.message)
			}
		}
	}
}
