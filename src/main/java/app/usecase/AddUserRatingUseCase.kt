/*
 * Passes one user rating to saveUserRating and returns that Completable wrapped by logAction.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.entities.UserRatingModel
import usecase.UseCase

class AddUserRatingUseCase(repository: ApiService) :
    UseCase<UserRatingModel, b_2>(repository) {

    /**
     * A null item throws as soon as execute is called, before anything subscribes.
     */
    override fun execute(item: UserRatingModel?): b_2 =
        repository.saveUserRating(item!!).logAction("add rating user - ${item.userId}, value - ${item.value}")
}
