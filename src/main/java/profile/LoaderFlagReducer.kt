/*
 * Reducer whose type selects the change. Type 0 copies a RadarViewState with goToMyProfileScreen
 * set. Any other value copies a SearchSettingsViewState with both showLoader and
 * showErrorCountOfTagsDialog set to Resource(true). The state passed in must match the type, or
 * the cast throws.
 */
package profile

import mvi.StateReducer
import radar.RadarViewState
import resource.Resource
import app.searchsettings.SearchSettingsViewState

class LoaderFlagReducer(val type: Int) : StateReducer<Any> {

    override fun reduce(oldState: Any): Any {
        return when (type) {
            0 -> {
                (oldState as RadarViewState).copy(
                        goToMyProfileScreen = Resource(true)
                )
            }
            else -> {
                (oldState as SearchSettingsViewState).copy(
                        // SearchSettingsFragment shows the complete-your-profile dialog on showLoader.
                        showLoader = Resource(true),
                        showErrorCountOfTagsDialog = Resource(true)
                )
            }
        }
    }
}
