/*
 * Returns a copy of the bottom-menu state with chatDashboardBadge set to Resource(value) and every
 * other field unchanged.
 */
package reducers

import bottommenu.BottomMenuViewState
import common.Resource
import mvi.StateReducer

class IntValueReducer(val value: Int) : StateReducer<BottomMenuViewState> {
    override fun reduce(oldState: BottomMenuViewState): BottomMenuViewState =
        oldState.copy(chatDashboardBadge = Resource(value))
}
