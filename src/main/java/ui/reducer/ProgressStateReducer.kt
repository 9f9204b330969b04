/*
 * Variant 0 sets the dashboard's gifts-list flag and any other value sets the profile's edit-tags
 * flag, both to Resource(true). Another state type makes the cast throw.
 */
package ui.reducer

import app.dashboard.ChatDashboardViewState as DashboardViewState
import app.myprofile.MyProfileViewState
import resource.Resource
import state.StateReducer

class ProgressStateReducer(val variant:Int):StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        return when(variant){
            0->(oldState as DashboardViewState).copy(goToGiftsListScreen = Resource(true))
            else->(oldState as MyProfileViewState).copy(goToEditTagsScreen = Resource(true))
        }
    }
}
