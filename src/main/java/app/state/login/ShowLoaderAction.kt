/*
 * Reducer for YouGiverViewState that records the copied-URL event by returning a copy that holds a
 * new Resource of Unit.
 */
package app.state.login

import clipboard.YouGiverViewState
import common.Resource
import reducer.StateReducer

class ShowLoaderAction() : StateReducer<YouGiverViewState> {

    override fun reduce(oldState: YouGiverViewState): YouGiverViewState {
        // Sets successYouGiverUrlCopied; all other fields are kept.
        return oldState.copy(successYouGiverUrlCopied = Resource(Unit))
    }
}
