package app.usecase

import app.api.ApiService
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import usecase.UseCase

class SaveLoginUserUseCase(repository: ApiService, val saveUserUseCase: SaveUserUseCase) :
        UseCase<LoginUserDataModel, b_2>(repository) {
    /**
     * Logs in with login and password; the response is then stored through SaveUserUseCase.
     */
    override fun execute(model: LoginUserDataModel?): b_2 =
            (repository as ApiService).loginUser(model!!)
                    .flatMapCompletable { response -> saveUserUseCase.execute(response) }

}
