/*
 * Highlights the target's rect as a rounded rectangle, grown by padding on each side. init builds
 * bounds and update rebuilds it, so size, contains and draw read the latest bounds. center follows
 * the target directly.
 */
package app.tour

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import app.view.anchor.ViewAnchor

class RectFocus(target: ViewAnchor, focus: FocusArea, focusGravity: Gravity, padding: Int)
  : Focus(target, focus, focusGravity, padding) {

  lateinit var bounds: RectF

  init {
    updateRect()
  }

  override val size: Int
    get() = bounds.height().toInt()

  override val center: Point
    get() = target.center

  override fun update() {
    updateRect()
  }

  override fun draw(canvas: Canvas, paint: Paint, radius: Int) {
    bounds?.let {
      // The radius argument sets only the corner radius, not the bounds.
      canvas.drawRoundRect(it, radius.toFloat(), radius.toFloat(), paint)
    }
  }

  override fun contains(x: Double, y: Double): Boolean {
    return bounds.contains(x.toFloat(), y.toFloat())
  }

  /**
   * A rect of (10,20,110,70) with padding 5 becomes (5,15,115,75), so size reads its height, 60.
   */
  private fun updateRect() {
    bounds = RectF()
    bounds.set(target.rect)
    bounds.left -= padding
    bounds.top -= padding
    bounds.right += padding.toFloat()
    bounds.bottom += padding.toFloat()
  }
}
