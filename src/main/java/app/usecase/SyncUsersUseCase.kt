package app.usecase

import app.api.ApiService
import io.reactivex.Completable as b_2
import usecase.UseCase

class SyncUsersUseCase(
    repository: ApiService,
    private val saveUserUseCase: SaveUserUseCase
) : UseCase<Unit, b_2>(repository) {

    /**
     * The stored refresh token (getSessionId) feeds the token refresh (loginWithToken), and the refresh response is saved through
     * SaveUserUseCase. A failure at any step fails the whole chain.
     */
    override fun execute(item: Unit?): b_2 =
        repository
            .getSessionId()
            // flatMap
            .flatMap({ sessionId -> repository.loginWithToken(sessionId) }, false, Int.MAX_VALUE)
            // doOnNext
            .doOnNext { }
            // flatMapCompletable
            .flatMapCompletable { response -> saveUserUseCase.execute(response) }
            // doOnError
            .doOnError { }
}
