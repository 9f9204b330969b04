package app.usecase

import app.api.ApiService
import app.ui.takeFirst
import bi.b_2
import usecase.UseCase

class CheckAndRateUsersUseCase(repository: ApiService) :
    UseCase<Unit, b_2>(repository) {

    /**
     * Only the current user's stored search model is sent; item is ignored.
     */
    override fun execute(item: Unit?): b_2 =
        repository.getCurrentUser().takeFirst()
            // flatMapCompletable
            .o { currentUser ->
                repository.changeSearchPreference(currentUser.searchModel)
            }
}
