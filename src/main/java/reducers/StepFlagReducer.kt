/*
 * Copies the state with one Resource(true) flag set, chosen by step: 0 sets goToDashboardScreen on
 * BottomMenuViewState, 1 sets goToEditAboutMeDialog on MyProfileViewState, 2 sets showLoader on
 * RadarViewState, and any other value sets showPremiumItemsDialog on SearchSettingsViewState. A
 * state that doesn't match the step's type throws ClassCastException.
 */
package reducers

import bottommenu.BottomMenuViewState
import app.myprofile.MyProfileViewState
import radar.RadarViewState
import app.searchsettings.SearchSettingsViewState
import common.Resource
import mvi.StateReducer

// The step selects which view state gets its flag set
class StepFlagReducer(val step: Int) : StateReducer<Any> {
    override fun reduce(oldState: Any): Any = when (step) {
        0 -> (oldState as BottomMenuViewState).copy(goToDashboardScreen = Resource(true))
        1 -> (oldState as MyProfileViewState).copy(goToEditAboutMeDialog = Resource(true))
        2 -> (oldState as RadarViewState).copy(showLoader = Resource(true))
        else -> (oldState as SearchSettingsViewState).copy(showPremiumItemsDialog = Resource(true))
    }
}
