/*
 * Callback that, when invoked, applies FlagReducer(3) to the radar fragment's view model.
 */
package radar

import app.reducers.FlagReducer
import de.selreria.app.presentation.home.radar.RadarFragment

class RefreshRadarLambda(private val fragment: RadarFragment): () -> Unit{
    override fun invoke() {
        fragment.getViewModel().applyAction(FlagReducer(3))
    }
}
