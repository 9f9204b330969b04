/*
 * Reducer that casts the incoming state to DashboardViewState and returns a copy whose
 * premiumModel is replaced by the given Optional as a whole; any other state type throws
 * ClassCastException.
 */
package app.state.update

import de.Optional
import app.dashboard2.DashboardViewState
import de.selreria.app.domain.models.entities.SubscriptionModel
import reducer.StateReducer

/**
 * Replaces the subscription in the dashboard state.
 */
class SubscriptionStateUpdate(val subscription: Optional<SubscriptionModel>): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        return (oldState as DashboardViewState).apply {
            return this.copy(premiumModel = subscription)
        }
    }
}
