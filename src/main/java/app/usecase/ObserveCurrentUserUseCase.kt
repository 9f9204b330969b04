package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import app.ui.takeFirst
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.responseModels.SubscriptionsWrapperModel
import usecase.ResultUseCase

class ObserveCurrentUserUseCase(repository: ApiService,
                                private val selectCurrentUserUseCase: SelectCurrentUserUseCase) :
        ResultUseCase<Unit, SubscriptionsWrapperModel>(repository) {
    /**
     * For the first current user, loads all subscriptions from the server, stores them for that
     * user's id and emits the loaded subscriptions wrapper.
     */
    override fun execute(params: Unit?): o_2<SubscriptionsWrapperModel> = selectCurrentUserUseCase.execute(Unit).takeFirst()
            .flatMap({ user ->
                repository.getSubscriptionsWrapper()
                    .flatMap({ wrapper -> repository.verifySubscriptions(user.id, wrapper.subscriptions).map { wrapper } }, false, Int.MAX_VALUE)
                    .logSingleAction("get all subscriptions")
            }, false, Int.MAX_VALUE)
}
