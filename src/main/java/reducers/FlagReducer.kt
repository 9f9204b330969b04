/*
 * Returns a copy of the state with one Resource(true) flag set, chosen by step: 0 sets
 * BottomMenuViewState.goToChatScreen, 1 sets RadarViewState.showEmptyPhotoPlaceholder, and any
 * other value sets SearchSettingsViewState.showLoader. A state of the wrong type throws
 * ClassCastException.
 */
package reducers

import bottommenu.BottomMenuViewState
import radar.RadarViewState
import app.searchsettings.SearchSettingsViewState
import common.Resource
import mvi.StateReducer

// The step selects which view state gets its flag set
class FlagReducer(val step: Int) : StateReducer<Any> {
    override fun reduce(oldState: Any): Any = when (step) {
        0 -> (oldState as BottomMenuViewState).copy(goToChatScreen = Resource(true))
        1 -> (oldState as RadarViewState).copy(showEmptyPhotoPlaceholder = Resource(true))
        else -> (oldState as SearchSettingsViewState).copy(showLoader = Resource(true))
    }
}
