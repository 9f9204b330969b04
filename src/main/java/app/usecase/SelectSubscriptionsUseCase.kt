/*
 * Reads subscriptions through getSubscriptions with no logging or error handling;
 * verifySubscriptions is called by ObserveCurrentUserUseCase and UseSubscriptionUseCase instead.
 */
package app.usecase

import app.api.ApiService
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.entities.SubscriptionModel
import usecase.ResultUseCase

class SelectSubscriptionsUseCase(repository: ApiService) : ResultUseCase<Unit, List<SubscriptionModel>>(repository) {
    /**
     * Emits the subscriptions stored for the current user.
     */
    override fun execute(params: Unit?): o_2<List<SubscriptionModel>> =
            (repository as ApiService).getSubscriptions()
}
