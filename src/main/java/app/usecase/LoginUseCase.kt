package app.usecase

import app.api.ApiService
import bi.o_2
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel
import hi.a_2
import usecase.ResultUseCase

class LoginUseCase(repository: ApiService) : ResultUseCase<LoginUserDataModel, LoginOrRegisterResponseModel>(repository) {
    /**
     * LoginResponseMapper turns the repository reply into the login-or-register response model
     * that RegisterUseCase also returns.
     */
    override fun execute(model: LoginUserDataModel): o_2<LoginOrRegisterResponseModel> =
            (repository as ApiService).loginWithFacebook(model).l(LoginResponseMapper, a_2.d, a_2.c_4, a_2.c_4)
}
