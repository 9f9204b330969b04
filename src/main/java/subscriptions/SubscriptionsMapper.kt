package subscriptions

import de.Optional
import de.selreria.app.domain.models.entities.SubscriptionModel
import io.reactivex.functions.Function

/**
 * The user's subscriptions → the one the dashboard shows (the first), empty when there is none.
 */
object SubscriptionsMapper : Function<List<SubscriptionModel>, Optional<SubscriptionModel>> {
    override fun apply(subscriptions: List<SubscriptionModel>): Optional<SubscriptionModel> =
        Optional(subscriptions.firstOrNull())
}
