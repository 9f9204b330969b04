package app.usecase

import app.api.ApiService
import bi.o_2
import de.selreria.app.domain.models.entities.UserModel
import usecase.ResultUseCase

class FetchStoredUsersUseCase(repository: ApiService) :
    ResultUseCase<Unit, List<UserModel>>(repository) {

    /**
     * item is ignored, so callers may pass either null or Unit.
     */
    override fun execute(item: Unit?): o_2<List<UserModel>> =
        repository.getServerTime()
}
