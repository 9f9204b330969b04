/*
 * Consumer for a timer tick. It ignores the emitted Long and builds a two-step intro sequence,
 * highlighting btnLocation and then lrRadius with rectangle shapes, and passes it to the
 * fragment's showSequence.
 */
package radar

import android.view.View
import app.text.SpanBuilder
import app.tour.ShapeType
import de.selreria.app.R
import de.selreria.app.presentation.home.radar.RadarFragment

class ShowRadarIntroConsumer(
    private val fragment: RadarFragment,
    private val locationIntro: SpanBuilder,
    private val radiusIntro: SpanBuilder
): io.reactivex.functions.Consumer<Long>{

    override fun accept(t: Long) {
        // Each findViewById result is forced with !!, so a NullPointerException is thrown if the
        // fragment has no view, or lacks either id, when the tick arrives.
        fragment.let { radarFragment ->
            val steps = listOf(
                radarFragment.buildIntroConfig(
                    text = locationIntro,
                    view = radarFragment.view?.findViewById<View>(R.id.btnLocation)!!,
                    shapeType = ShapeType.RECTANGLE
                ),
                radarFragment.buildIntroConfig(
                    text = radiusIntro,
                    view = radarFragment.view?.findViewById<View>(R.id.lrRadius)!!,
                    shapeType = ShapeType.RECTANGLE
                )
            )
            radarFragment.showSequence(list = steps)
        }
    }

}
