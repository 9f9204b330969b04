package ui.reducer

import app.dashboard.ChatDashboardViewState as DashboardViewState
import app.myprofile.MyProfileViewState
import app.premium.PremiumItemsViewState
import resource.Resource
import ellelin.ElleLinViewState
import state.StateReducer
import settings.SettingsViewState

/**
 * Variants 0 to 3 expect the dashboard, premium items, profile and settings states. Any other
 * value expects ElleLinViewState, and a state of another type makes the cast throw.
 */
class SelectionStateReducer(val variant:Int):StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        return when(variant){
            0->(oldState as DashboardViewState).copy(goToReceivedLikesListScreen = Resource(true))
            1->(oldState as PremiumItemsViewState).copy(showMainLoader = Resource(true))
            2->(oldState as MyProfileViewState).copy(showMyProfileIntro = Resource(true))
            3->(oldState as SettingsViewState).copy(goToMyAccountSettingsScreen = Resource(true))
            else->(oldState as ElleLinViewState).copy(goToWelcomeScreen = Resource(true))
        }
    }
}
