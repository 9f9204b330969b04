/*
 * Stores a login or register response field by field, then runs the push token, tags and
 * categories, and bodies updates. All of this is one Completable chain that stops at its first
 * failure.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel
import usecase.UseCase

/**
 * Every andThen argument is built when execute runs, so a null item or userModel throws then; the
 * push token and tags steps end in onErrorComplete, so their errors do not stop the chain.
 */
class SaveUserUseCase(
    repository: ApiService,
    private val updatePushTokenUseCase: UpdatePushTokenUseCase,
    private val getTagsAndCategoriesUseCase: UpdateTagsAndCategoriesUseCase,
    private val getBodiesUseCase: UpdateBodiesUseCase
) : UseCase<LoginOrRegisterResponseModel, b_2>(repository) {

    // each step starts after the previous one has completed
    override fun execute(item: LoginOrRegisterResponseModel?): b_2 =
        repository.sendVerificationEmail(item!!.accessToken)
            .andThen(repository.updateEmail(item.refreshToken))
            .andThen(repository.saveFileStorageUrl(item.fileStorageUrl))
            .andThen(repository.saveUser(item.userModel!!))
            .andThen(repository.blockUser(item.rateTimeValue))
            .andThen(updatePushTokenUseCase.execute())
            .andThen(getTagsAndCategoriesUseCase.execute())
            .andThen(getBodiesUseCase.execute())
            .logAction("save user")
}
