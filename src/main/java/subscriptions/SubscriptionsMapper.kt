package subscriptions

import de.Optional
import de.selreria.app.domain.models.entities.SubscriptionModel
import io.reactivex.functions.Function

/**
 * The user's subscriptions → the premium one (subscription item 5) that the dashboard shows, empty when there is none.
 */
object SubscriptionsMapper : Function<List<SubscriptionModel>, Optional<SubscriptionModel>> {
    override fun apply(subscriptions: List<SubscriptionModel>): Optional<SubscriptionModel> =
        Optional(subscriptions.firstOrNull { it.id == 5 })
}
