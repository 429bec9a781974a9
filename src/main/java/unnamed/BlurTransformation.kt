/*
 * Shrinks the input by sampling, runs three horizontal-then-vertical box-blur passes over its
 * pixel array, and returns a new ARGB_8888 bitmap at the shrunken size, so the result is smaller
 * than the input whenever sampling is above 1.
 */
package unnamed

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Blurs the loaded picture (the player's cover background): the bitmap is scaled down by
 * [sampling], box-blurred three times with [radius] pixels (scaled the same way), and returned.
 */
class BlurTransformation(private val radius: Int, private val sampling: Int = 1) : Transformation {

    /**
     * radius and sampling are part of the key, so images blurred with different settings are
     * cached separately.
     */
    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // For a 1000x500 input with sampling 4 and radius 20, the blur works on 250x125 pixels
        // with r = 5; both sizes and r are never less than 1.
        val w = maxOf(1, input.width / sampling)
        val h = maxOf(1, input.height / sampling)
        val scaled = Bitmap.createScaledBitmap(input, w, h, true)
        val pixels = IntArray(w * h)
        scaled.getPixels(pixels, 0, w, 0, 0, w, h)
        val r = maxOf(1, radius / sampling)
        repeat(3) {
            boxBlur(pixels, w, h, r, horizontal = true)
            boxBlur(pixels, w, h, r, horizontal = false)
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    private fun boxBlur(pixels: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val line = IntArray(len)
        for (l in 0 until lines) {
            // The line is copied first because results are written back into pixels, and later
            // averages in the same line must read the unblurred neighbours.
            for (i in 0 until len) line[i] = pixels[if (horizontal) l * w + i else i * w + l]
            for (i in 0 until len) {
                var a = 0; var red = 0; var g = 0; var b = 0
                val from = maxOf(0, i - r)
                val to = minOf(len - 1, i + r)
                for (j in from..to) {
                    val c = line[j]
                    // ushr keeps alpha non-negative, and each channel is summed separately.
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                // Windows are clipped at the edges: with r = 5, position 0 averages indices 0 to
                // 5, so n is 6.
                val n = to - from + 1
                pixels[if (horizontal) l * w + i else i * w + l] =
                    ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
