package ui.reducer

import app.dashboard.DashboardViewState
import app.dashboard2.DashboardViewState as DashboardViewState2
import app.matching.MatchingViewState
import resource.Resource
import state.StateReducer
import radar.RadarViewState

/**
 * variant picks which view state type oldState is cast to. Any value other than 0, 1 or 2 expects
 * RadarViewState, and a mismatched state throws ClassCastException.
 */
class UsersStateReducer(val users:List<Int?>, val variant:Int):StateReducer {
    override fun reduce(oldState: Any): Any {
        return when(variant){
            0->(oldState as DashboardViewState).copy(userIds = Resource(users))
            1->(oldState as DashboardViewState2).copy(userIds = Resource(users))
            2->(oldState as MatchingViewState).copy(nonMatchedUsers = Resource(users))
            else->(oldState as RadarViewState).copy(groupedUsers = Resource(users))
        }
    }
}
