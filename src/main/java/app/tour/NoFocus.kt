/*
 * Draws nothing, contains no point and reports size 0, while its center still follows the target.
 */
package app.tour

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import app.view.anchor.ViewAnchor

class NoFocus(target: ViewAnchor) : Focus(target, FocusArea.MINIMUM, Gravity.CENTER, 10) {

  override val center: Point
    get() = target.center

  override val size: Int
    get() = 0

  override fun draw(canvas: Canvas, paint: Paint, radius: Int) {}
  override fun contains(x: Double, y: Double): Boolean = false
  override fun update() {}
}
