/*
 * Builds a new dashboard state holding the given model. Variant 0 expects the chat dashboard state
 * and any other value the second dashboard state; a mismatched state makes the cast throw.
 */
package ui.reducer

import app.dashboard.ChatDashboardViewState as DashboardViewState
import app.dashboard2.DashboardViewState as DashboardViewState2
import de.selreria.app.domain.models.entities.DashboardModel
import state.StateReducer

class DashboardStateReducer(val dashboard:DashboardModel, val variant:Int):StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        return when(variant){
            0->(oldState as DashboardViewState).copy(dashboardModel = dashboard)
            else->(oldState as DashboardViewState2).copy(dashboardModel = dashboard)
        }
    }
}
