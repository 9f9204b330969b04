/*
 * Runs the rating check, then emits the users that searchUsers returns.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.entities.SearchModel
import de.selreria.app.domain.models.entities.UserModel
import usecase.ResultUseCase

class GetNonMatchingUsersUseCase(
    repository: ApiService,
    private val checkAndRateUsersUseCase: CheckAndRateUsersUseCase
) : ResultUseCase<SearchModel, List<UserModel>>(repository) {

    /**
     * A rating failure skips the search and is emitted as the error; searchUsers(item!!) is built
     * eagerly as the andThen argument, so a null item throws at call time.
     */
    override fun execute(item: SearchModel?): o_2<List<UserModel>> =
        checkAndRateUsersUseCase.execute()
            // runs the search after the rating check completes
            .andThen(repository.searchUsers(item!!))
            .logSingleAction("get non matching users")
}
