package app.usecase

import app.api.ApiService
import io.reactivex.Completable as b_2
import usecase.UseCase

class SelectNotificationsUseCase(repository: ApiService) : UseCase<Unit, b_2>(repository) {
    /**
     * syncData is chained ahead of logout, and each has its own mapper attached.
     */
    override fun execute(params: Unit?): b_2 = (repository as ApiService).syncData()
            .onErrorComplete(SelectNotificationsMapper)
            .andThen((repository as ApiService).logout())
            .onErrorComplete(SelectNotificationsResultMapper)
}
