/*
 * Returns getCurrentUser's stream as is; callers such as UseSubscriptionUseCase take only its
 * first value.
 */
package app.usecase

import app.api.ApiService
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.entities.UserModel
import usecase.ResultUseCase

class SelectCurrentUserUseCase(repository: ApiService) : ResultUseCase<Unit, UserModel>(repository) {
    override fun execute(params: Unit?): o_2<UserModel> = (repository as ApiService).getCurrentUser()
}
