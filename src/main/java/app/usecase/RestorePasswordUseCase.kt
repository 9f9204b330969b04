/*
 * Requests a password reset through requestPasswordReset and returns that Completable wrapped by
 * logAction; a null item throws at call time.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.dataModels.ForgotPasswordDataModel
import usecase.UseCase

class RestorePasswordUseCase(repository: ApiService) :
    UseCase<ForgotPasswordDataModel, b_2>(repository) {

    override fun execute(item: ForgotPasswordDataModel?): b_2 =
        repository.requestPasswordReset(item!!).logAction("restore password")
}
