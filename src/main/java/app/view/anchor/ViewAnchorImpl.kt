/*
 * Gives a view's window position: each property read calls getLocationInWindow again, so values
 * follow the current layout.
 */
package app.view.anchor

import android.graphics.Point
import android.graphics.Rect
import android.view.View

/**
 * [ViewAnchor] backed by a [View], measured by its location in the window.
 */
class ViewAnchorImpl constructor(override val view: View) : ViewAnchor {
    /**
     * Location (10, 20) and size 100x50 give Rect(10, 20, 110, 70).
     */
    override val rect: Rect get() {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = location[0] + view.width
        val bottom = location[1] + view.height

        return Rect(left, top, right, bottom)
    }

    override val center: Point get() {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0]
        // Integer division rounds down: left 10 and width 101 give centerX 60.
        val centerX = left + (view.width / 2)
        val top = location[1]
        val centerY = top + (view.height / 2)

        return Point(centerX, centerY)
    }
}
