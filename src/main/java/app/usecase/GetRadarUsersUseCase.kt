package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import bi.o_2
import de.selreria.app.domain.models.dataModels.GetRadarUsersDataModel
import usecase.ResultUseCase

class GetRadarUsersUseCase(repository: ApiService) :
    ResultUseCase<GetRadarUsersDataModel, Any>(repository) {

    /**
     * The result is typed Any, so callers must cast it; null request data throws.
     */
    override fun execute(item: GetRadarUsersDataModel?): o_2<Any> =
        repository.fetchRadarUsers(item!!).logSingleAction("get radar users")
}
