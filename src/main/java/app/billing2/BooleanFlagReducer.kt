/*
 * Reducer that returns a copy of the view state with successLorbeTia set to Resource(true) and
 * every other field unchanged.
 */
package app.billing2

import app.common.Resource
import id.StateReducer
import lorbetia.LorbeTiaViewState

class BooleanFlagReducer : StateReducer<LorbeTiaViewState> {

    override fun reduce(oldState: LorbeTiaViewState): LorbeTiaViewState {
        return oldState.copy(successLorbeTia = Resource(true))
    }

}
