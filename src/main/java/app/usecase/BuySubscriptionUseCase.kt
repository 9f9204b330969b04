/*
 * Emits the Boolean that verifySubscriptions returns after a purchase. buySubscription runs only
 * inside the flatMap on the current-user stream after takeFirst, so nothing is bought until a user
 * is emitted, and a null item there becomes a stream error. Both flatMaps pass delayErrors false,
 * so a failure in either call ends the stream at once.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import app.ui.takeFirst
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.BuySubscriptionDataModel
import usecase.ResultUseCase

class BuySubscriptionUseCase(
    repository: ApiService,
    private val selectCurrentUserUseCase: SelectCurrentUserUseCase
) : ResultUseCase<BuySubscriptionDataModel, Boolean>(repository) {

    /**
     * A null item throws. The subscriptions the purchase returns are then verified for the current
     * user's id.
     */
    override fun execute(item: BuySubscriptionDataModel?): o_2<Boolean> =
        selectCurrentUserUseCase
            .execute()
            .takeFirst()
            // flatMap
            .flatMap({ currentUser ->
                repository.buySubscription(item!!)
                    .flatMap({ subscriptions -> repository.verifySubscriptions(currentUser.id, subscriptions) }, false, Int.MAX_VALUE)
                    .logSingleAction("buy subscription ${item.purchase.sku}")
            }, false, Int.MAX_VALUE)
}
