/*
 * A seek bar that draws its own pill-shaped track, with fixed labels for off, 20, 40 and 60. A
 * gradient circle follows the progress and shows the current value or "off" in white. Everything
 * is painted on top of the drawing from `super.onDraw`.
 */
package com.obrenia.music.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatSeekBar
import com.pulsemusicplayer.app.R
import androidx.core.content.res.ResourcesCompat

class CustomSeekbar(context: Context, attributeSet: AttributeSet?) : AppCompatSeekBar(context, attributeSet) {

    private val textPaint = Paint().apply {
        color = Color.parseColor("#999999")
        // The 12 dp size is converted to pixels with the system display metrics and truncated to a
        // whole pixel.
        textSize = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics)
            .toInt().toFloat()
        typeface = ResourcesCompat.getFont(context, R.font.bd)
        textAlign = Paint.Align.CENTER
    }

    private val progressPaint = Paint()
    private val selectedTextPaint = Paint().apply {
        color = Color.WHITE
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            Resources.getSystem().displayMetrics,
        ).toInt().toFloat()
        typeface = ResourcesCompat.getFont(context, R.font.bd)
        textAlign = Paint.Align.CENTER
    }

    private val trackPaint = Paint().apply {
        color = Color.parseColor("#3D3D3D")
    }

    private val gradientColors = intArrayOf(
        Color.parseColor("#F126B8"),
        Color.parseColor("#8933FF"),
        Color.parseColor("#4333FF"),
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        // Integer maths keeps the thumb centre between `radius` and `width - radius`. For example,
        // with width 300, height 40, max 60 and progress 30: 260 * 30 / 60 + 20 = 150.
        val progressWidth = (width - height) * progress / max + radius

        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, trackPaint)

        canvas.drawText(context.getString(R.string.off), radius, radius + 10f, textPaint)
        // Labels use the same formula as the thumb, so each one sits where the thumb centre would
        // be at that value. With the numbers above, "20" lands at 260 * 20 / 60 = 86 (truncated),
        // plus 20, which is 106.
        canvas.drawText("20", (width - height) * 20 / max + radius, radius + 10f, textPaint)
        canvas.drawText("40", (width - height) * 40 / max + radius, radius + 10f, textPaint)
        canvas.drawText("60", (width - height) * 60 / max + radius, radius + 10f, textPaint)

        // The gradient is rebuilt on every draw to span only the thumb's diameter, so its full
        // colour range shows at any position.
        progressPaint.shader = LinearGradient(
            progressWidth - radius,
            0f,
            progressWidth + radius,
            0f,
            gradientColors,
            null,
            Shader.TileMode.CLAMP,
        )

        // The thumb is drawn after the labels and covers the one beneath it. Its own white text is
        // drawn last so that it stays visible.
        canvas.drawCircle(progressWidth, radius, radius, progressPaint)
        val text = if (progress == 0) {
            context.getString(R.string.off)
        } else {
            progress.toString()
        }
        canvas.drawText(
            text,
            progressWidth,
            radius + 10f,
            selectedTextPaint,
        )
    }
}
