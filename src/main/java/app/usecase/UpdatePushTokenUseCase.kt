/*
 * Gets the push token from GetPushTokenUseCase and passes each emitted token to setLocale.
 * onErrorComplete sits last, so any failure ends as plain completion and never reaches the caller.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import usecase.UseCase

class UpdatePushTokenUseCase(
    repository: ApiService,
    private val getPushTokenUseCase: GetPushTokenUseCase,
    private val isUserLoggedInUseCase: GetProfileStreamUseCase
) : UseCase<Unit, b_2>(repository) {

    override fun execute(item: Unit?): b_2 =
        getPushTokenUseCase
            .execute()
            // flatMapCompletable
            .flatMapCompletable { token -> repository.setLocale(token) }
            .logAction("update push token")
            .onErrorComplete()
}
