/*
 * Returns a copy of the old state with one flag set to Resource(true). The variant picks the state
 * type and field: 0 dashboard, 1 premium items, 2 profile, 3 settings, any other value the
 * registration state. A state of another type makes the cast throw.
 */
package ui.reducer

import app.dashboard.ChatDashboardViewState as DashboardViewState
import app.myprofile.MyProfileViewState
import app.premium.PremiumItemsViewState
import resource.Resource
import state.StateReducer
import registration2.RegistrationViewState as WebviewViewState
import settings.SettingsViewState

class FlagStateReducer(val variant:Int):StateReducer<Any>{
    override fun reduce(oldState: Any): Any {
        return when(variant){
            0->(oldState as DashboardViewState).copy(goToMatchesListScreen = Resource(true))
            1->(oldState as PremiumItemsViewState).copy(goToPremiumInfoDialog = Resource(true))
            2->(oldState as MyProfileViewState).copy(showLoader = Resource(true))
            3->(oldState as SettingsViewState).copy(goToBlockedUsersScreen = Resource(true))
            else->(oldState as WebviewViewState).copy(loading = Resource(true))
        }
    }
}
