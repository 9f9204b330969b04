/*
 * Reducer that sets successSendSuperLike to Resource(true) on a copy of GiftsViewState.
 */
package app.state

import app.common.Resource
import jf.GiftsViewState
import app.viewmodel.StateReducer

class SetTrueFlagAction : StateReducer<Any> {

    override fun reduce(oldState: Any): Any {
        return (oldState as GiftsViewState).copy(successSendSuperLike = Resource(true))
    }

}
