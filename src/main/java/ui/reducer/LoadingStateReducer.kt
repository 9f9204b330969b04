/*
 * Returns a copy of the old state with one field set to Resource(true), chosen by variant: 0 chat
 * dashboard, 1 gifts, 2 likes list, any other value the profile state. A mismatched state makes
 * the cast throw.
 */
package ui.reducer

import app.dashboard.ChatDashboardViewState as DashboardViewState
import app.likes.LikesListViewState
import app.myprofile.MyProfileViewState
import resource.Resource
import state.StateReducer
import jf.GiftsViewState

class LoadingStateReducer(val variant:Int):StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        return when(variant){
            0->(oldState as DashboardViewState).copy(goToChatsListScreen = Resource(true))
            1->(oldState as GiftsViewState).copy(showLoader = Resource(true))
            2->(oldState as LikesListViewState).copy(showPremiumItemsDialog = Resource(true))
            else->(oldState as MyProfileViewState).copy(goToEditLocationDialog = Resource(true))
        }
    }
}
