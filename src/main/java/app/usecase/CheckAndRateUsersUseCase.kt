package app.usecase

import app.api.ApiService
import app.ui.takeFirst
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.dataModels.RateUsersDataModel
import usecase.UseCase

class CheckAndRateUsersUseCase(repository: ApiService) :
    UseCase<Unit, b_2>(repository) {

    /**
     * The locally queued ratings are sent in one request and then cleared; item is ignored.
     */
    override fun execute(item: Unit?): b_2 =
        repository.getUserRatings().takeFirst()
            // flatMapCompletable
            .flatMapCompletable { ratings ->
                repository.rateUsers(RateUsersDataModel(ratings)).andThen(repository.clearUserRatings())
            }
}
