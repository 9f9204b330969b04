package radar

import android.graphics.drawable.Drawable
import app.ui.getDefaultPreferences
import kotlinx.android.synthetic.main.fragment_radar.btnLocation
import kotlinx.android.synthetic.main.fragment_radar.radar
import de.selreria.app.domain.models.dataModels.PlaceDataModel
import de.selreria.app.presentation.home.radar.RadarFragment
import io.reactivex.functions.Consumer
import profile.LoaderFlagReducer

/**
 * What the radar screen does with its streams' items; [kind] 0: the placeholder button (opens my
 * profile), 1: the current place was read (becomes the search place), 2: the radius slider moved
 * (stored and shown), 3: the radius settled (users are loaded again), any other kind: the round
 * profile picture is shown in the radar's centre.
 */
class RadarFragmentAction(private val fragment: RadarFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> fragment.getViewModel().applyAction(LoaderFlagReducer(0))
            1 -> {
                val place = value as PlaceDataModel
                fragment.searchState.currentPlace = place
                fragment.btnLocation.text = place.placeName
                fragment.getViewModel().updateSearchPrefs(place)
            }
            2 -> {
                val radius = value as Int
                fragment.getDefaultPreferences().edit().putInt("KEY_RADAR_RADIUS", radius).apply()
                fragment.setRadius(radius)
            }
            3 -> fragment.getViewModel().loadRadarUsers(value as Int)
            else -> fragment.radar.setUserImage(value as Drawable)
        }
    }
}
