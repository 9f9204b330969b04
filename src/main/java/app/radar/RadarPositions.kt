/*
 * Turns a radar item's distance and compass bearing from the user into a screen position around a
 * centre point. Distance is mapped linearly onto a radius between minPx and maxPx.
 */
package app.radar

import android.location.Location
import android.util.Pair
import app.util.PixelUtils
import de.selreria.app.domain.models.dataModels.GroupedRadarItemModel
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

object RadarPositions {
    fun calculatePixelPosition(centerX: Int,
                               centerY: Int,
                               minPx: Float,
                               maxPx: Float,
                               range: Int,
                               myLocation: Location,
                               point: GroupedRadarItemModel): Pair<Int, Int> {
        // Throws if the item has no distance.
        val distance = point.distance!!.toFloat()

        val angle = myLocation.bearingTo(point.getLocation()).toDouble()
        val angleRad = angle * Math.PI / 180

        // Linear over 0..range and clamped: minPx 10, maxPx 110, range 1000 and distance 500 give
        // 60, and any distance beyond range stays at 110.
        val pointRadius = min(
                maxPx,
                max(
                        minPx,
                        minPx + (maxPx - minPx) * (distance / range)
                )
        ).toDouble()
        val x = centerX + sin(angleRad) * pointRadius
        // Bearing is in degrees clockwise from north and screen y grows downward, hence sin for x
        // and minus cos for y: bearing 90 puts the point pointRadius to the right of centre.
        val y = centerY - cos(angleRad) * pointRadius

        return Pair(PixelUtils.toPixel(x), PixelUtils.toPixel(y))
    }
}
