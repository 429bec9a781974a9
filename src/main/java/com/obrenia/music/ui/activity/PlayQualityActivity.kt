/*
 * Shows the saved play quality for Wi-Fi and for cellular playback, each with a standard and a
 * high button. The two refresh methods read a stored value of 1 or 2, give the chosen button a
 * dark fill with a three-colour gradient border and give the other a lighter fill with an empty
 * border gradient. When asked, they also toast and may stop the player. setupViews calls both
 * silently to draw the saved state, then hands each button and this activity to a click listener.
 * Both refresh methods are public, so code outside this class can call them.
 */
package com.obrenia.music.ui.activity

import android.graphics.Color
import app.discover.PrefsStore
import app.media.ext.visible
import app.media.ext.stopPlayer
import app.network.isConnectedWiFi
import app.startup.AppState
import app.util.toast
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.PlayQualityClickListener
import app.ui.callbacks.PlayQualityClickListener2
import app.ui.callbacks.PlayQualityCloseListener
import app.ui.callbacks.PlayQualityHighClickListener
import app.ui.callbacks.PlayQualityLowClickListener
import com.obrenia.music.databinding.ActivityPlayQualityBinding
import com.pulsemusicplayer.app.R

class PlayQualityActivity : BaseBindingActivity<ActivityPlayQualityBinding>() {
    companion object {
        const val ZERO = 0
    }

    /**
     * Passing false draws the saved selection only; the toast and the player stop both happen only
     * when showToast is true.
     */
    override fun setupViews() {
        refreshWifiQuality(false)
        refreshCellularQuality(false)
        // suggest1 and suggest3 are shown on every setup, whatever either stored quality is.
        binding.suggest1.visible()
        binding.suggest3.visible()
        val ivBack = binding.ivBack
        ivBack.setOnClickListener(PlayQualityCloseListener(ivBack, this))

        val wifiHigh = binding.wifiHigh
        wifiHigh.setOnClickListener(PlayQualityHighClickListener(wifiHigh, this))

        val wifiStandard = binding.wifiStandard
        wifiStandard.setOnClickListener(PlayQualityLowClickListener(wifiStandard, this))

        val cellularHigh = binding.cellularHigh
        cellularHigh.setOnClickListener(PlayQualityClickListener(cellularHigh, this))

        val cellularStandard = binding.cellularStandard
        cellularStandard.setOnClickListener(PlayQualityClickListener2(cellularStandard, this))
    }

    // Quality values: 1 = standard, 2 = high
    fun refreshCellularQuality(showToast: Boolean) {
        // Only the values 1 and 2 repaint the buttons; any other value leaves both backgrounds as
        // they were, though the metered check at the end still runs.
        val mobileQuality = PrefsStore.cellularPlayQuality.value
        when (mobileQuality) {
            1 -> {
                val shapeDrawableBuilder = binding.cellularStandard.shapeDrawableBuilder
                // applyDimension with unit 1 (TypedValue.COMPLEX_UNIT_DIP) turns 2 dp into pixels
                // using the system display metrics, and toInt truncates: at density 2.625 that is
                // 5.25, so the border is 5 px.
                shapeDrawableBuilder.setStrokeWidth(android.util.TypedValue.applyDimension(1, 2f, android.content.res.Resources.getSystem().displayMetrics).toInt())
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#1B1B1B"))
                shapeDrawableBuilder.setSolidGradientColors()
                shapeDrawableBuilder.setStrokeGradientColors(
                    Color.parseColor("#FFF126B8"),
                    Color.parseColor("#FF8933FF"),
                    Color.parseColor("#FF4333FF")
                )
                shapeDrawableBuilder.intoBackground()
                // With no arguments this passes an empty vararg array to the unselected button's
                // builder, which then gets the lighter #3D3D3D fill instead of the selected
                // button's #1B1B1B.
                binding.cellularHigh.shapeDrawableBuilder.setStrokeGradientColors()
                val otherBuilder = binding.cellularHigh.shapeDrawableBuilder
                otherBuilder.setSolidColor(Color.parseColor("#3D3D3D"))
                otherBuilder.setSolidGradientColors()
                otherBuilder.intoBackground()
                if (showToast) {
                    getString(R.string.switched_to_standard_quality).toast(0)
                }
            }

            2 -> {
                val shapeDrawableBuilder = binding.cellularHigh.shapeDrawableBuilder
                shapeDrawableBuilder.setStrokeWidth(android.util.TypedValue.applyDimension(1, 2f, android.content.res.Resources.getSystem().displayMetrics).toInt())
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#1B1B1B"))
                shapeDrawableBuilder.setSolidGradientColors()
                shapeDrawableBuilder.setStrokeGradientColors(
                    Color.parseColor("#FFF126B8"),
                    Color.parseColor("#FF8933FF"),
                    Color.parseColor("#FF4333FF")
                )
                shapeDrawableBuilder.intoBackground()
                binding.cellularStandard.shapeDrawableBuilder.setStrokeGradientColors()
                val otherBuilder = binding.cellularStandard.shapeDrawableBuilder
                otherBuilder.setSolidColor(Color.parseColor("#3D3D3D"))
                otherBuilder.setSolidGradientColors()
                otherBuilder.intoBackground()
                if (showToast) {
                    getString(R.string.switched_to_high_quality).toast(0)
                }
            }
        }

        // A silent redraw never stops playback; a user-visible change stops the player only while
        // the active network is metered.
        if (showToast && AppState.connectivity.isActiveNetworkMetered()) {
            stopPlayer()
        }
    }

    fun refreshWifiQuality(showToast: Boolean) {
        val wifiQuality = PrefsStore.wifiPlayQuality.value
        // This paints the same two states as the cellular method but resets the unselected button
        // before highlighting the selected one; unrecognised values leave both buttons untouched.
        when (wifiQuality) {
            1 -> {
                binding.wifiHigh.shapeDrawableBuilder.setStrokeGradientColors()
                val otherBuilder = binding.wifiHigh.shapeDrawableBuilder
                otherBuilder.setSolidColor(Color.parseColor("#3D3D3D"))
                otherBuilder.setSolidGradientColors()
                otherBuilder.intoBackground()
                val shapeDrawableBuilder = binding.wifiStandard.shapeDrawableBuilder
                shapeDrawableBuilder.setStrokeWidth(android.util.TypedValue.applyDimension(1, 2f, android.content.res.Resources.getSystem().displayMetrics).toInt())
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#1B1B1B"))
                shapeDrawableBuilder.setSolidGradientColors()
                shapeDrawableBuilder.setStrokeGradientColors(
                    Color.parseColor("#FFF126B8"),
                    Color.parseColor("#FF8933FF"),
                    Color.parseColor("#FF4333FF")
                )
                shapeDrawableBuilder.intoBackground()

                if (showToast) {
                    getString(R.string.switched_to_standard_quality).toast(0)
                }
            }

            2 -> {
                binding.wifiStandard.shapeDrawableBuilder.setStrokeGradientColors()
                val otherBuilder = binding.wifiStandard.shapeDrawableBuilder
                otherBuilder.setSolidColor(Color.parseColor("#3D3D3D"))
                otherBuilder.setSolidGradientColors()
                otherBuilder.intoBackground()
                val shapeDrawableBuilder = binding.wifiHigh.shapeDrawableBuilder
                shapeDrawableBuilder.setStrokeWidth(android.util.TypedValue.applyDimension(1, 2f, android.content.res.Resources.getSystem().displayMetrics).toInt())
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#1B1B1B"))
                shapeDrawableBuilder.setSolidGradientColors()
                shapeDrawableBuilder.setStrokeGradientColors(
                    Color.parseColor("#FFF126B8"),
                    Color.parseColor("#FF8933FF"),
                    Color.parseColor("#FF4333FF")
                )
                shapeDrawableBuilder.intoBackground()

                if (showToast) {
                    getString(R.string.switched_to_high_quality).toast(0)
                }
            }
        }

        // Unlike the cellular method, this stops the player only when the device is on Wi-Fi and
        // the active network is unmetered; with showToast false nothing is stopped.
        if (showToast && this@PlayQualityActivity.isConnectedWiFi()
            && !AppState.connectivity.isActiveNetworkMetered()
        ) {
            stopPlayer()
        }
    }
}
