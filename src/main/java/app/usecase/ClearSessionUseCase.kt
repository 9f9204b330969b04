/*
 * Returns whatever clearSession yields, typed only as Any; item is ignored.
 */
package app.usecase

import app.api.ApiService
import usecase.UseCase

class ClearSessionUseCase(repository: ApiService) : UseCase<Void, Any>(repository) {

    override fun execute(item: Void?): Any =
        repository.clearSession()
}
