/*
 * Passes the token string to saveDeviceToken and wraps the Completable with logAction; a null
 * token throws.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import usecase.UseCase

class SavePushTokenUseCase(repository: ApiService) :
    UseCase<String, b_2>(repository) {

    override fun execute(item: String?): b_2 =
        repository.saveDeviceToken(item!!).logAction("save push token")
}
