package seekbar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * Draws a thumb drawable into a bitmap of the thumb's size, as RangeSeekBar draws its thumbs.
 */
object ThumbFactory {
    @JvmStatic
    fun createThumbDrawable(width: Int, height: Int, drawable: Drawable?): Bitmap? {
        if (drawable == null || width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }
}
