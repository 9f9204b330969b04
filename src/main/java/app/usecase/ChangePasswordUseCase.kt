/*
 * Passes the password change data to changePassword and returns that Completable wrapped by
 * logAction; a null item throws on call.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.dataModels.ChangePasswordDataModel
import usecase.UseCase

class ChangePasswordUseCase(repository: ApiService) :
    UseCase<ChangePasswordDataModel, b_2>(repository) {

    override fun execute(item: ChangePasswordDataModel?): b_2 =
        repository.changePassword(item!!).logAction("change password")
}
