package app.usecase

import app.api.ApiService
import app.ui.takeFirst
import bi.o_2
import de.selreria.app.domain.models.entities.UserModel
import usecase.ResultUseCase

class ObserveCurrentUserUseCase(repository: ApiService,
                                private val selectCurrentUserUseCase: SelectCurrentUserUseCase) :
        ResultUseCase<Unit, UserModel>(repository) {
    /**
     * Passes the current user from takeFirst to CachedUserManager.updateCurrentUser; execute
     * itself never calls the repository.
     */
    override fun execute(params: Unit): o_2<UserModel> = selectCurrentUserUseCase.execute(Unit).takeFirst()
            .n(CachedUserManager::updateCurrentUser, false, Int.MAX_VALUE)
}
