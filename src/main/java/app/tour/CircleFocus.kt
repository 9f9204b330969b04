/*
 * Draws a circle around a view anchor and tests points against it. The radius comes from the
 * target rect per FocusArea plus padding. update recomputes the radius and center with the stored
 * padding, while draw uses its radius argument in place of padding.
 */
package app.tour

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import app.view.anchor.ViewAnchor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class CircleFocus(target: ViewAnchor, focus: FocusArea, focusGravity: Gravity, padding: Int)
  : Focus(target, focus, focusGravity, padding) {
  var radius: Int = 0
  override var center = focusPoint

  init {
    updateRadius(padding)
  }

  override fun draw(canvas: Canvas, paint: Paint, radius: Int) {
    updateRadius(radius)
    center = focusPoint
    canvas.drawCircle(
      center.x.toFloat(), center.y.toFloat(), this.radius.toFloat(), paint
    )
  }

  override fun update() {
    updateRadius(padding)
    center = focusPoint
  }

  override val size: Int
    get() = radius * 2

  override fun contains(x: Double, y: Double): Boolean {
    return (x - center.x).pow(2.0) +
      (y - center.y).pow(2.0) <= radius.toDouble().pow(2.0)
  }

  /**
   * Halves use integer division. A 200x100 rect gives 50 for MINIMUM, 100 for ALL and
   * (50+100)/2=75 otherwise, and padding 10 then makes 85.
   */
  private fun updateRadius(padding: Int) {
    val radius =
      when (focus) {
        FocusArea.MINIMUM -> (min(target.rect.width() / 2, target.rect.height() / 2))
        FocusArea.ALL -> (max(target.rect.width() / 2, target.rect.height() / 2))
        else -> (min(target.rect.width() / 2, target.rect.height() / 2)
          + max(target.rect.width() / 2, target.rect.height() / 2)) / 2
      }
    this.radius = radius + padding
  }
}
