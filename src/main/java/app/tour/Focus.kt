package app.tour

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import app.view.anchor.ViewAnchor

abstract class Focus(var target: ViewAnchor, var focus: FocusArea,
                     focusGravity: Gravity, var padding: Int) {

    abstract val size: Int
    abstract val center: Point
    abstract fun draw(canvas: Canvas, paint: Paint, radius: Int)
    abstract fun contains(x: Double, y: Double): Boolean
    abstract fun update()
    private val gravity = focusGravity

    /**
     * Read from target on each call, so it follows the target when it moves. Integer division:
     * left 100, center.x 200 gives x 150.
     */
    val focusPoint: Point get() = when (gravity) {
        Gravity.LEFT -> Point(
            target.rect.left + (target.center.x - target.rect.left) / 2,
            target.center.y
        )
        Gravity.RIGHT -> Point(
            target.center.x + (target.rect.right - target.center.x) / 2,
            target.center.y
        )
        else -> target.center
    }
}
