/*
 * Reducer that stores a subscription list, wrapped in a Resource, in a copy of GiftsViewState. An
 * empty list is stored as it is.
 */
package app.state

import app.common.Resource
import jf.GiftsViewState
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.entities.SubscriptionModel

class SetSubscriptionsAction(val subscriptions: List<SubscriptionModel>) : StateReducer<Any> {

    override fun reduce(oldState: Any): Any {
        return (oldState as GiftsViewState).copy(
            subscriptions = Resource(subscriptions)
        )
    }

}
