package app.usecase

import app.api.ApiService
import app.ui.takeFirst
import bi.o_2
import de.selreria.app.domain.models.dataModels.BuySubscriptionDataModel
import usecase.ResultUseCase

class BuySubscriptionUseCase(
    repository: ApiService,
    private val selectCurrentUserUseCase: SelectCurrentUserUseCase
) : ResultUseCase<BuySubscriptionDataModel, Boolean>(repository) {

    /**
     * Unlike most use cases, item is not null-checked here. It goes to buySubscription as is,
     * together with the current user's id.
     */
    override fun execute(item: BuySubscriptionDataModel?): o_2<Boolean> =
        selectCurrentUserUseCase
            .execute()
            .takeFirst()
            // flatMap
            .n({ currentUser ->
                repository.buySubscription(currentUser.userId, item)
            }, false, Int.MAX_VALUE)
}
