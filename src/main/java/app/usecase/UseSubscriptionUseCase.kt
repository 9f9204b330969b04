/*
 * Uses a subscription on the server, then verifies the returned subscriptions for the current user
 * and emits the Boolean that verifySubscriptions yields. Only the first current user is read, so
 * later user changes do not restart the call.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import app.ui.takeFirst
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.UseSubscriptionDataModel
import usecase.ResultUseCase

class UseSubscriptionUseCase(repository: ApiService, private val selectCurrentUserUseCase: SelectCurrentUserUseCase) :
        ResultUseCase<UseSubscriptionDataModel, Boolean>(repository) {
    /**
     * model must not be null; its !! sits inside the lambda, so a null only fails once a user has
     * been emitted.
     */
    override fun execute(model: UseSubscriptionDataModel?): o_2<Boolean> {
        // The subscriptions the server returns after use are verified for the current user's id.
        return selectCurrentUserUseCase.execute(Unit).takeFirst()
                .flatMap({ user -> (repository as ApiService).useSubscription(model!!)
                        .flatMap({ subscriptions -> repository.verifySubscriptions(user.id, subscriptions) }, false, Int.MAX_VALUE)
                        .logSingleAction("use subscription ${model.itemId}") },
                        false, Int.MAX_VALUE)
    }
}
