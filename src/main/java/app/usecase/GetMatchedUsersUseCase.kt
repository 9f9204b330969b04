package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import bi.o_2
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.domain.models.entities.UserModel
import usecase.ResultUseCase

class GetMatchedUsersUseCase(repository: ApiService) :
    ResultUseCase<GetItemsDataModel, List<UserModel>>(repository) {

    /**
     * item must not be null; a null item throws NullPointerException before any request is made.
     */
    override fun execute(item: GetItemsDataModel?): o_2<List<UserModel>> =
        repository.fetchMatches(item!!).logSingleAction("get matched users")
}
