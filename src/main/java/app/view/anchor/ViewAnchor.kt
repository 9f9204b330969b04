package app.view.anchor

import android.graphics.Point
import android.graphics.Rect
import android.view.View

/**
 * This interface abstracts the location and dimensions of a [View].
 */
interface ViewAnchor {
    /**
     * Returns the rectangular [Rect] of a view's size and position in its window.
     *
     * @return a [Rect]
     */
    val rect: Rect

    /**
     * Get the center [Point] of the view
     *
     * @return a [Point]
     */
    val center: Point

    /**
     * The ViewAnchor values derive from the original [View].
     */
    val view: View
}
