/*
 * Emits the user list that fetchRadarUsers returns for the given request data, wrapped by
 * logSingleAction with a fixed label. The null check runs at call time, before any Observable is
 * returned.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.GetRadarUsersDataModel
import de.selreria.app.domain.models.entities.UserModel
import usecase.ResultUseCase

class GetRadarUsersUseCase(repository: ApiService) :
    ResultUseCase<GetRadarUsersDataModel, List<UserModel>>(repository) {

    /**
     * Emits the users around the given place; null request data throws.
     */
    override fun execute(item: GetRadarUsersDataModel?): o_2<List<UserModel>> =
        repository.fetchRadarUsers(item!!).logSingleAction("get radar users")
}
