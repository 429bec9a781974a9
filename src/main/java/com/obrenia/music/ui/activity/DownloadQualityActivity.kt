/*
 * Shows how much device storage is used and lets the user pick a download quality separately for
 * Wi-Fi and cellular. setupViews reads the storage figures once, shows one pair of suggestion
 * views depending on free space, and paints both quality pairs from PrefsStore without toasts. The
 * two update methods read PrefsStore on every call, so calling one again after the stored value
 * changes repaints that pair. Its showToast argument decides whether the switch is announced.
 */
package com.obrenia.music.ui.activity

import android.graphics.Color
import android.os.StatFs
import app.discover.PrefsStore
import app.media.ext.visible
import app.session.ToastUtils
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.DownloadQualityClickListener
import app.ui.callbacks.DownloadQualityClickListener2
import app.ui.callbacks.DownloadQualityClickListener3
import app.ui.callbacks.DownloadQualityCloseListener
import app.ui.callbacks.DownloadQualityToggleListener
import com.obrenia.music.databinding.ActivityDownloadQualityBinding
import com.pulsemusicplayer.app.R

class DownloadQualityActivity : BaseBindingActivity<ActivityDownloadQualityBinding>() {
	
	companion object {
		const val ZERO_VALUE = 0
	}
	
	override fun setupViews() {
		// Sizes are converted from bytes to GiB by dividing by 1024 three times, and used space is
		// total minus available: with 64 GB total and 16 GB available, used is 48.
		val mStatFs = StatFs("/storage/emulated/0")
		val available = mStatFs.availableBytes.toDouble()
		val storageGB = mStatFs.totalBytes / 1024.0 / 1024.0 / 1024.0
		val usedGB = storageGB - mStatFs.availableBytes / 1024.0 / 1024.0 / 1024.0
		// The bar works in thousandths of a gigabyte so fractional sizes fit in integers: 64 GB
		// total gives max 64000, 48 GB used gives progress 48000, and the label reads
		// 48.00GB/64.00GB followed by the used string.
		binding.progressBar.max = (1000 * storageGB).toInt()
		binding.progressBar.setProgress((1000 * usedGB).toInt())
		val storageString = "%.2f".format(storageGB)
		val usedGBString = "%.2f".format(usedGB)
		binding.tvStorage.text = "${usedGBString}GB/${storageString}GB " + getString(R.string.used)
		
		// More than 3 GB free shows suggest1 and suggest3; 3 GB or less shows suggest2 and
		// suggest4.
		if (available / 1024.0 / 1024.0 / 1024.0 > 3) {
			binding.suggest1.visible()
			binding.suggest3.visible()
		} else {
			binding.suggest2.visible()
			binding.suggest4.visible()
		}
		// The initial paint reflects the stored choices without showing a toast.
		updateWifiQuality(false)
		updateCellularQuality(false)
		binding.ivBack.setOnClickListener(DownloadQualityCloseListener(binding.ivBack, this))
		binding.wifiHigh.setOnClickListener(DownloadQualityToggleListener(binding.wifiHigh, this))
		binding.wifiStandard.setOnClickListener(DownloadQualityClickListener(binding.wifiStandard, this))
		binding.cellularHigh.setOnClickListener(DownloadQualityClickListener2(binding.cellularHigh, this))
		binding.cellularStandard.setOnClickListener(DownloadQualityClickListener3(binding.cellularStandard, this))
	}
	
	// 1 = standard quality, 2 = high quality
	fun updateCellularQuality(showToast: Boolean) {
		// The chosen button gets a 2 dp stroke (unit 1 is dip), a dark fill and gradient text,
		// while the other loses its text gradient and gets a lighter fill. Any stored value other
		// than 1 or 2 leaves both buttons as they are and shows no toast.
		when (PrefsStore.cellularDownloadQuality) {
			1 -> {
				binding.cellularStandard.shapeDrawableBuilder.apply {
					shapeStrokeWidths = android.util.TypedValue.applyDimension(1, 2f, android.content.res.Resources.getSystem().displayMetrics).toInt()
					solidColor = Color.parseColor("#1B1B1B")
					shapeStrokeColor = null
					setTextGradientColors(
						Color.parseColor("#FFF126B8"),
						Color.parseColor("#FF8933FF"),
						Color.parseColor("#FF4333FF")
					)
				}.intoBackground()
				
				binding.cellularHigh.shapeDrawableBuilder.textGradientColors = null
				binding.cellularHigh.shapeDrawableBuilder.apply {
					solidColor = Color.parseColor("#3D3D3D")
					shapeStrokeColor = null
				}.intoBackground()
				if (showToast) ToastUtils.show(getString(R.string.switched_to_standard_quality), 0)
			}
			
			2 -> {
				binding.cellularHigh.shapeDrawableBuilder.apply {
					shapeStrokeWidths = android.util.TypedValue.applyDimension(1, 2f, android.content.res.Resources.getSystem().displayMetrics).toInt()
					solidColor = Color.parseColor("#1B1B1B")
					shapeStrokeColor = null
					setTextGradientColors(
						Color.parseColor("#FFF126B8"),
						Color.parseColor("#FF8933FF"),
						Color.parseColor("#FF4333FF")
					)
				}.intoBackground()
				binding.cellularStandard.shapeDrawableBuilder.textGradientColors = null
				binding.cellularStandard.shapeDrawableBuilder.apply {
					solidColor = Color.parseColor("#3D3D3D")
					shapeStrokeColor = null
				}.intoBackground()
				if (showToast) ToastUtils.show(getString(R.string.switched_to_high_quality), 0)
			}
		}
	}
	
	// 1 = standard quality, 2 = high quality
	fun updateWifiQuality(showToast: Boolean) {
		// Applies the same styling as updateCellularQuality to the Wi-Fi pair, driven by
		// wifiDownloadQuality. Here the unselected button is restyled before the selected one.
		when (PrefsStore.wifiDownloadQuality) {
			1 -> {
				binding.wifiHigh.shapeDrawableBuilder.textGradientColors = null
				binding.wifiHigh.shapeDrawableBuilder.apply {
					solidColor = Color.parseColor("#3D3D3D")
					shapeStrokeColor = null
				}.intoBackground()
				binding.wifiStandard.shapeDrawableBuilder.apply {
					shapeStrokeWidths = android.util.TypedValue.applyDimension(1, 2f, android.content.res.Resources.getSystem().displayMetrics).toInt()
					solidColor = Color.parseColor("#1B1B1B")
					shapeStrokeColor = null
					setTextGradientColors(
						Color.parseColor("#FFF126B8"),
						Color.parseColor("#FF8933FF"),
						Color.parseColor("#FF4333FF")
					)
				}.intoBackground()
				if (showToast) ToastUtils.show(getString(R.string.switched_to_standard_quality), 0)
			}
			
			2 -> {
				binding.wifiStandard.shapeDrawableBuilder.textGradientColors = null
				binding.wifiStandard.shapeDrawableBuilder.apply {
					solidColor = Color.parseColor("#3D3D3D")
					shapeStrokeColor = null
				}.intoBackground()
				binding.wifiHigh.shapeDrawableBuilder.apply {
					shapeStrokeWidths = android.util.TypedValue.applyDimension(1, 2f, android.content.res.Resources.getSystem().displayMetrics).toInt()
					solidColor = Color.parseColor("#1B1B1B")
					shapeStrokeColor = null
					setTextGradientColors(
						Color.parseColor("#FFF126B8"),
						Color.parseColor("#FF8933FF"),
						Color.parseColor("#FF4333FF")
					)
				}.intoBackground()
				if (showToast) ToastUtils.show(getString(R.string.switched_to_high_quality), 0)
			}
		}
	}
}
