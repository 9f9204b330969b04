/*
 * Sends a profile update and passes the user returned by updateProfile to saveUser.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.dataModels.UpdateUserProfileDataModel
import usecase.UseCase

class UpdateUserProfileUseCase(repository: ApiService) :
    UseCase<UpdateUserProfileDataModel, b_2>(repository) {

    /**
     * logSingleAction wraps only the update call; if that call fails, saveUser never runs.
     */
    override fun execute(item: UpdateUserProfileDataModel?): b_2 =
        repository
            .updateProfile(item!!)
            .logSingleAction("update user profile")
            // flatMapCompletable
            .flatMapCompletable { currentUser -> repository.saveUser(currentUser) }
}
