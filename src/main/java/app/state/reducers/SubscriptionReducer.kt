/*
 * Stores the given Optional subscription in MatchingViewState.subscription, wrapped in a new
 * Resource. An empty Optional is stored as well, not skipped.
 */
package app.state.reducers

import de.Optional
import app.common.Resource
import app.matching.MatchingViewState
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.entities.SubscriptionModel

class SubscriptionReducer(val value: Optional<SubscriptionModel>): StateReducer<MatchingViewState> {
    override fun reduce(oldState: MatchingViewState): MatchingViewState {
        return oldState.copy(subscription = Resource(value))
    }
}
