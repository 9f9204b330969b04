/*
 * Emits the list that the repository's getFavorites returns, logged under the label "blocked
 * users"; the parameter is not read.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.entities.UserModel
import usecase.ResultUseCase

class SelectBlockedUsersUseCase(repository: ApiService) : ResultUseCase<Unit, List<UserModel>>(repository) {
    override fun execute(params: Unit?): o_2<List<UserModel>> = (repository as ApiService).getFavorites().logSingleAction("blocked users")
}
