package app.usecase

import app.api.ApiService
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel
import usecase.ResultUseCase

class RegisterUseCase(repository: ApiService) : ResultUseCase<LoginUserDataModel, LoginOrRegisterResponseModel>(repository) {
    /**
     * Uses loginWithEmail, which logs in with the Google id token; the reply is the same response
     * model LoginUseCase returns.
     */
    override fun execute(model: LoginUserDataModel?): o_2<LoginOrRegisterResponseModel> =
            (repository as ApiService).loginWithEmail(model!!)
}
