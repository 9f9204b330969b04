package app.usecase

import app.api.ApiService
import io.reactivex.Observable as o_2
import usecase.ResultUseCase

/**
 * Emits whether a user is logged in, as the repository's isPremium answers it from the stored user.
 */
class GetProfileStreamUseCase(repository: ApiService) : ResultUseCase<Unit, Boolean>(repository) {
    override fun execute(model: Unit?): o_2<Boolean> =
            (repository as ApiService).isPremium()
}
