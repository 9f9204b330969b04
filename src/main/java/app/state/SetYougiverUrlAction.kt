/*
 * Reducer that stores yougiverUrl in a copy of GiftsViewState. Any other state type makes the cast
 * throw.
 */
package app.state

import app.common.Resource
import jf.GiftsViewState
import app.viewmodel.StateReducer

class SetYougiverUrlAction(val yougiverUrl: String) : StateReducer<Any> {

    override fun reduce(oldState: Any): Any {
        return (oldState as GiftsViewState).copy(yougiverUrl = Resource(yougiverUrl))
    }

}
