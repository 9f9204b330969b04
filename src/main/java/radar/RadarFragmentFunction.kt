package radar

import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.ui.getCurrentPlace
import de.selreria.app.presentation.home.radar.RadarFragment
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Steps of the radar screen's streams; [kind] 0: the location permission result → the current
 * place (getCurrentPlace), any other kind: the loaded profile picture → a round drawable.
 */
class RadarFragmentFunction(private val fragment: RadarFragment, private val kind: Int) : Function<Any, ObservableSource<Any>> {
    override fun apply(value: Any): ObservableSource<Any> = when (kind) {
        0 -> getCurrentPlace(fragment, value as Int).map { it as Any }
        else -> Observable.just(
            RoundedBitmapDrawableFactory.create(fragment.resources, value as Bitmap).apply { isCircular = true } as Any
        )
    }
}
