package bottommenu.reducers

import app.presentation.myaccount.MyAccountViewState
import common.Resource
import id.StateReducer

/**
 * Always sets matchingFlag to Resource(true); copy keeps every other field.
 */
class SetMatchingFlagReducer  : StateReducer<MyAccountViewState> {
    override fun reduce(oldState: MyAccountViewState): MyAccountViewState =
        oldState.copy(matchingFlag = Resource(true))
}
