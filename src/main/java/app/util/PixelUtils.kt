package app.util

import kotlin.math.roundToInt

/**
 * A position or size already in pixels, rounded to whole pixels.
 */
object PixelUtils {
    @JvmStatic
    fun toPixel(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun toPixel(value: Float): Int = value.roundToInt()
}
