/*
 * Chains cache clearing, server logout and session clearing into one Completable, always in that
 * order.
 */
package app.usecase

import app.api.ApiService
import io.reactivex.Completable as b_2
import usecase.UseCase

class LoadFavoritesUseCase(repository: ApiService) : UseCase<Unit, b_2>(repository) {
    override fun execute(params: Unit?): b_2 {
        // Errors from the first two steps are swallowed, so only clearSession can fail the whole
        // chain.
        return (repository as ApiService).clearCache()
                .onErrorComplete { true }
                .andThen((repository as ApiService).logout())
                .onErrorComplete { true }
                // then the local store, as at log out
                .andThen((repository as ApiService).clearSession())
    }
}
