package app.usecase

import app.api.ApiService
import bi.b_2
import usecase.UseCase

class SyncUsersUseCase(
    repository: ApiService,
    private val saveUserUseCase: SaveUserUseCase
) : UseCase<Unit, b_2>(repository) {

    /**
     * The session id feeds the token refresh, and the refresh response is saved through
     * SaveUserUseCase. A failure at any step fails the whole chain.
     */
    override fun execute(item: Unit?): b_2 =
        repository
            .getSessionId()
            // flatMap
            .n({ sessionId -> repository.refreshToken(sessionId) }, false, Int.MAX_VALUE)
            // doOnNext
            .l({ }, hi.a_2.d, hi.a_2.c_4, hi.a_2.c_4)
            // flatMapCompletable
            .o { response -> saveUserUseCase.execute(response) }
            // doOnError
            .f(hi.a_2.d, { }, hi.a_2.c_4, hi.a_2.c_4, hi.a_2.c_4, hi.a_2.c_4)
}
