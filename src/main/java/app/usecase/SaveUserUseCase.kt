package app.usecase

import app.api.ApiService
import app.ui.logAction
import bi.b_2
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel
import usecase.UseCase

/**
 * Stores the tokens, the user and related data from a login or register response. A null response
 * or a null userModel throws while the chain is built, so nothing is saved. A failing step skips
 * every later one.
 */
class SaveUserUseCase(
    repository: ApiService,
    private val updatePushTokenUseCase: UpdatePushTokenUseCase,
    private val getTagsAndCategoriesUseCase: UpdateTagsAndCategoriesUseCase,
    private val getBodiesUseCase: UpdateBodiesUseCase
) : UseCase<LoginOrRegisterResponseModel, b_2>(repository) {

    // each step starts after the previous one has completed
    override fun execute(item: LoginOrRegisterResponseModel?): b_2 =
        repository.saveDeviceToken(item!!.accessToken)
            .c(repository.saveRefreshToken(item.refreshToken))
            .c(repository.removeFiles(item.fileStorageUrl))
            .c(repository.saveUser(item.userModel!!))
            .c(repository.blockUser(item.rateTimeValue))
            .c(updatePushTokenUseCase.execute())
            .c(getTagsAndCategoriesUseCase.execute())
            .c(getBodiesUseCase.execute())
            .logAction("save user")
}
