package app.usecase

import app.api.ApiService
import io.reactivex.Completable as b_2
import usecase.UseCase

class SelectNotificationsUseCase(repository: ApiService) : UseCase<Unit, b_2>(repository) {
    /**
     * syncData is chained ahead of logout, and each has its own mapper attached; the local store is
     * cleared last.
     */
    override fun execute(params: Unit?): b_2 = (repository as ApiService).syncData()
            .onErrorComplete(SelectNotificationsMapper)
            .andThen((repository as ApiService).logout())
            .onErrorComplete(SelectNotificationsResultMapper)
            // The user, dashboard, conversations and messages of this session leave the device too.
            .andThen((repository as ApiService).clearSession())
}
