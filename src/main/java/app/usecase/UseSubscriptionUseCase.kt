package app.usecase

import app.api.ApiService
import app.ui.takeFirst
import bi.o_2
import de.selreria.app.domain.models.dataModels.UseSubscriptionDataModel
import usecase.ResultUseCase

class UseSubscriptionUseCase(repository: ApiService, private val selectCurrentUserUseCase: SelectCurrentUserUseCase) :
        ResultUseCase<UseSubscriptionDataModel, Boolean>(repository) {
    override fun execute(model: UseSubscriptionDataModel): o_2<Boolean> {
        // The gender sent always comes from the current user, replacing whatever the caller set in
        // the model.
        return selectCurrentUserUseCase.execute(Unit).takeFirst()
                .n({ user -> (repository as ApiService).useSubscription(model.copy(gender = user.gender)) },
                        false, Int.MAX_VALUE)
    }
}
