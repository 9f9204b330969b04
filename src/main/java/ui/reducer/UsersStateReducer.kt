/*
 * Puts the given list, wrapped in Resource, into one state field chosen by variant: 0 and 1 the
 * two dashboard states' user ids, 2 the matching state's non-matched users, any other value the
 * radar state's grouped users. Type erasure leaves the element types unchecked here, while a
 * mismatched state type makes its cast throw.
 */
package ui.reducer

import app.dashboard.ChatDashboardViewState as DashboardViewState
import app.dashboard2.DashboardViewState as DashboardViewState2
import app.matching.MatchingViewState
import resource.Resource
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.dataModels.GroupedRadarItemModel
import state.StateReducer
import radar.RadarViewState

class UsersStateReducer(val users:List<*>, val variant:Int):StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        return when(variant){
            0->(oldState as DashboardViewState).copy(userIds = Resource(users as List<Int>))
            1->(oldState as DashboardViewState2).copy(userIds = Resource(users as List<Int>))
            2->(oldState as MatchingViewState).copy(nonMatchedUsers = Resource(users as List<UserModel>))
            else->(oldState as RadarViewState).copy(groupedUsers = Resource(users as List<GroupedRadarItemModel>))
        }
    }
}
