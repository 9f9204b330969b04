package app.usecase

import app.api.ApiService
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel
import usecase.ResultUseCase

class LoginUseCase(repository: ApiService) : ResultUseCase<LoginUserDataModel, LoginOrRegisterResponseModel>(repository) {
    /**
     * Logs in with the Facebook access token; the reply is the login-or-register response model
     * that RegisterUseCase also returns.
     */
    override fun execute(model: LoginUserDataModel?): o_2<LoginOrRegisterResponseModel> =
            (repository as ApiService).loginWithFacebook(model!!)
}
