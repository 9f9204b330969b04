/*
 * Runnable that builds the location and radius intro texts from pairs of string resources. After a
 * one-second timer, it hands them to ShowRadarIntroConsumer, and the timer subscription is
 * registered through the fragment's addDisposables.
 */
package radar

import android.view.View
import app.rx.applySchedulers
import app.ui.buildClickableSpan
import de.selreria.app.R
import de.selreria.app.presentation.home.radar.RadarFragment
import java.util.concurrent.TimeUnit

class ShowRadarIntroRunnable(
    private val view: View,
    private val fragment: RadarFragment
): Runnable{

    override fun run() {
        // Both spans are built as soon as run is called, before the delay, so the consumer
        // receives finished text.
        val locationIntro = buildClickableSpan(
            fragment,
            R.string.introduction_location_it,
            R.string.introduction_location_id
        )
        val radiusIntro = buildClickableSpan(
            fragment,
            R.string.introduction_radius_it,
            R.string.introduction_radius_id
        )
        // Hands both intro texts to the consumer once the 1000 ms source emits
        fragment.addDisposables(
            io.reactivex.Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .applySchedulers()
                .subscribe(
                    ShowRadarIntroConsumer(fragment, locationIntro, radiusIntro),
                    io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

}
