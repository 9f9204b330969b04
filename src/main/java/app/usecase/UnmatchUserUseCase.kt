/*
 * Unmatches a user through unmatchUser and returns that Completable wrapped by logAction with the
 * user id; a null item throws.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.dataModels.UnmatchUserDataModel
import usecase.UseCase

class UnmatchUserUseCase(repository: ApiService) :
    UseCase<UnmatchUserDataModel, b_2>(repository) {

    override fun execute(item: UnmatchUserDataModel?): b_2 =
        repository.unmatchUser(item!!).logAction("unmatch user - ${item.userId}")
}
