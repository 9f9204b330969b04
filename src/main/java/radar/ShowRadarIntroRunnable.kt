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
        // Both spans are built when run() is called, not when the delayed emission arrives, and
        // the consumer holds them.
        val locationIntro = fragment.buildClickableSpan(
            R.string.introduction_location_it,
            R.string.introduction_location_id
        )
        // The radius text is built the same way; its step follows the location step in the
        // sequence.
        val radiusIntro = fragment.buildClickableSpan(
            R.string.introduction_radius_it,
            R.string.introduction_radius_id
        )
        // Hands both intro texts to the consumer once the 1000 ms source emits
        fragment.addDisposables(
            bi.o_2.A(1000L, TimeUnit.MILLISECONDS)
                .applySchedulers()
                .w(
                    ShowRadarIntroConsumer(fragment, locationIntro, radiusIntro),
                    hi.a_2.e,
                    hi.a_2.c_4,
                    hi.a_2.d
                )
        )
    }

}
