package bottommenu.reducers

import app.presentation.myaccount.MyAccountViewState
import common.Resource
import id.StateReducer

/**
 * Always sets radarFlag to Resource(true); copy keeps every other field.
 */
class SetRadarFlagReducer : StateReducer<MyAccountViewState> {
    override fun reduce(oldState: MyAccountViewState): MyAccountViewState =
        oldState.copy(radarFlag = Resource(true))
}
