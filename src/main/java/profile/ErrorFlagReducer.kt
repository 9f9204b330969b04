/*
 * Reducer that copies a RadarViewState with updateSearch set to Resource(true); any other state
 * type makes the cast throw.
 */
package profile

import mvi.StateReducer
import radar.RadarViewState
import resource.Resource

class ErrorFlagReducer : StateReducer<Any> {

    override fun reduce(oldState: Any): Any {
        return (oldState as RadarViewState).copy(
                updateSearch = Resource(true)
        )
    }
}
