package app.usecase

import app.api.ApiService
import bi.b_2
import usecase.UseCase

class SelectNotificationsUseCase(repository: ApiService) : UseCase<Unit, b_2>(repository) {
    /**
     * syncData is chained ahead of logout, and each has its own mapper attached.
     */
    override fun execute(params: Unit): b_2 = (repository as ApiService).syncData()
            .e(SelectNotificationsMapper)
            .c((repository as ApiService).logout())
            .e(SelectNotificationsResultMapper)
}
