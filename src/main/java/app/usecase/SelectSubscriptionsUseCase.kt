package app.usecase

import app.api.ApiService
import bi.o_2
import hi.a_2
import usecase.ResultUseCase

class SelectSubscriptionsUseCase(repository: ApiService) : ResultUseCase<Unit, List<SubscriptionModel>>(repository) {
    /**
     * SubscriptionsMapper turns the raw subscriptions response into a list of SubscriptionModel.
     */
    override fun execute(params: Unit): o_2<List<SubscriptionModel>> =
            (repository as ApiService).getSubscriptions().l(SubscriptionsMapper, a_2.d, a_2.c_4, a_2.c_4)
}
