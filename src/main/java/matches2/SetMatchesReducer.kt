/*
 * Replaces the matched users of a MatchesListViewState with the given list in a new Resource; any
 * other state type makes the cast throw.
 */
package matches2

import de.selreria.app.domain.models.entities.MatchModel
import common.Resource
import reducer.StateReducer
import matches.MatchesListViewState

class SetMatchesReducer(val matches: List<MatchModel>) : StateReducer<Any> {
    override fun reduce(oldState: Any): Any = (oldState as MatchesListViewState).copy(
            matchedUsers = Resource(matches)
    )
}
