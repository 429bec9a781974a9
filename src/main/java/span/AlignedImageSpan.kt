/*
 * An ImageSpan that sizes its drawable from width and height settings and places it beside text by
 * the chosen alignment. getSize measures the text when either side is MATCH_PARENT, then reads the
 * bounds that getDrawable sets to return the span width and adjust the line's font metrics. draw
 * shifts the canvas by margin and alignment before painting. getDrawable caches its sized result
 * weakly, so size, padding and text-bound changes take effect only once that drawable is
 * collected.
 */
package span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.text.style.ImageSpan
import android.view.ViewGroup
import com.pulsemusicplayer.app.R
import java.lang.ref.WeakReference

class AlignedImageSpan(context: Context) :
    ImageSpan(context, R.drawable.tab_search) {
    /**
     * Positive means that many pixels, MATCH_PARENT means the measured text width, and any other
     * value falls back to the intrinsic width; height follows the same rules.
     */
    var width = 0
    var height = 0
    /**
     * Weak, so the sized drawable may be collected and rebuilt by getDrawable.
     */
    var cachedDrawable: WeakReference<Drawable>? = null
    /**
     * Extra space around the image, added in both getSize and draw.
     */
    var margin = Rect()
    /**
     * Added to the drawable's own padding to form its final bounds.
     */
    var padding = Rect()
    /**
     * Filled by getSize only when a side is MATCH_PARENT, then read by getDrawable.
     */
    private var textBounds: Rect = Rect()
    private var drawablePadding: Rect = Rect()


    var alignment: Alignment = Alignment.ALIGN_CENTER

    // 图片相对文本的对齐方式
    enum class Alignment { ALIGN_BASELINE, ALIGN_CENTER, ALIGN_BOTTOM }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // save and restore keep this translation from shifting later drawing on the same canvas.
        canvas.save()
        val b = drawable
        val bounds = b.bounds

        // Centering example: baseline y 100, ascent -40, descent 10 give a text center of (200 -
        // 40 + 10) / 2 = 85; a 30-pixel-high image with no margin then starts at 85 - 15 = 70.
        // ALIGN_BASELINE and ALIGN_BOTTOM both place the image top at the line top minus
        // margin.bottom.
        val transY = when (alignment) {
            Alignment.ALIGN_BASELINE -> top - margin.bottom
            Alignment.ALIGN_CENTER -> {
                (y * 2 + paint.fontMetricsInt.ascent + paint.fontMetricsInt.descent) / 2 - bounds.bottom / 2 - margin.height() / 2
            }
            Alignment.ALIGN_BOTTOM -> top - margin.bottom
        }

        // The left margin shifts the image right within the width getSize reserved.
        canvas.translate(x + margin.left, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        // 使用cachedDrawable避免重复获取
        cachedDrawable?.let {
            // A still-referenced cached drawable is returned unchanged, skipping all sizing.
            cachedDrawable?.get()?.let { d -> return d }
        }

        val d = super.getDrawable()

        val ratio: Double = (d.intrinsicWidth).toDouble() / d.intrinsicHeight
        // Inside its own initializer the name still means the property; after this line it names
        // the local, which is why the checks below use this.width and this.height.
        var width: Int = when {
            width > 0 -> width
            width == ViewGroup.LayoutParams.MATCH_PARENT -> textBounds.width()
            else -> d.intrinsicWidth
        }
        var height: Int = when {
            height > 0 -> height
            height == ViewGroup.LayoutParams.MATCH_PARENT -> textBounds.height()
            else -> d.intrinsicHeight
        }

        // 按宽高比缩放另一边
        if (this.width != ViewGroup.LayoutParams.MATCH_PARENT && d.intrinsicWidth > d.intrinsicHeight) {
            // Landscape example: intrinsic 200x100 gives ratio 2.0, so width 60 yields height 30.
            // Portrait 50x100 gives ratio 0.5, so height 40 yields width 20. A square drawable
            // keeps both sides.
            height = (width / ratio).toInt()
        } else if (this.height != ViewGroup.LayoutParams.MATCH_PARENT && d.intrinsicWidth < d.intrinsicHeight) {
            width = (height * ratio).toInt()
        }
        // Drawable.getPadding fills the rect, with zeros when the drawable defines no padding.
        d.getPadding(drawablePadding)

        // drawablePadding是Drawable自带的padding
        // padding是传进来的真正的padding
        // 共同组成文本内框的padding，作为最终绘制图的实际宽高
        val realWidth =
            padding.left + padding.right + drawablePadding.left + drawablePadding.right + width
        // Example: padding 4 on each side, no drawable padding and width 60 give realWidth 68.
        val realHeight =
            padding.top + padding.bottom + drawablePadding.top + drawablePadding.bottom + height

        // 对于9-Patch图，取min width/height的最大值
        val patch = d as? NinePatchDrawable
        // A nine-patch never shrinks below its intrinsic size: realWidth 68 against an intrinsic
        // 80 gives 80.
        val forcedDrawWidth =
            if (patch != null) realWidth.coerceAtLeast(patch.intrinsicWidth) else realWidth
        val forcedDrawHeight =
            if (patch != null) realHeight.coerceAtLeast(patch.intrinsicHeight) else realHeight

        // Bounds start at 0,0, so draw reads bounds.bottom as the height and getSize reads
        // rect.right as the width.
        d.bounds.set(0, 0, forcedDrawWidth, forcedDrawHeight)
        cachedDrawable = WeakReference(d)
        return d
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // Unchanged text metrics, used as the reference while fm is rewritten.
        val fmi = paint.fontMetricsInt

        // Text height is the line's descent minus ascent; width covers only the span's own
        // characters.
        if (width == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.MATCH_PARENT) {
            val realBounds = Rect()
            paint.getTextBounds(text.toString(), start, end, realBounds)
            val fromPaint = paint.fontMetricsInt
            textBounds.set(0, 0, realBounds.width(), fromPaint.descent - fromPaint.ascent)
        }

        // Reading drawable here runs getDrawable after textBounds is filled, so MATCH_PARENT sizes
        // use the fresh measurement.
        val rect = drawable.bounds
        val rectHeight = rect.height()

        // fm is null when only the width is requested.
        if (fm != null) {
            when (alignment) {
                Alignment.ALIGN_CENTER -> {
                    // Example: ascent -40, descent 10 and a 30-pixel image give -40 - (30 - 50) /
                    // 2 = -30, so with no margins the metrics run from -30 to 0.
                    val centerY = fmi.ascent - (rectHeight - (fmi.descent - fmi.ascent)) / 2
                    fm.ascent = centerY - margin.top
                    fm.descent = fm.ascent + rectHeight + margin.bottom
                }
                Alignment.ALIGN_BOTTOM -> {
                    fm.ascent = fmi.descent - rectHeight - margin.top - margin.bottom
                    fm.descent = 0
                }
                Alignment.ALIGN_BASELINE -> {
                    // The two descent terms cancel, so ascent is the negative image height minus
                    // both margins.
                    fm.ascent = fmi.descent - fmi.descent - rectHeight - margin.top - margin.bottom
                    fm.descent = 0
                }
            }
            // Setting top and bottom as well makes the line height follow the image.
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // Example: bounds right 68 plus margins 2 and 2 reserve 72 pixels.
        return rect.right + margin.left + margin.right
    }
}
