package app.usecase

import app.api.ApiService
import bi.o_2
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel
import hi.a_2
import usecase.ResultUseCase

class RegisterUseCase(repository: ApiService) : ResultUseCase<LoginUserDataModel, LoginOrRegisterResponseModel>(repository) {
    /**
     * Uses loginWithEmail; RegisterResponseMapper converts the reply into the same response model
     * LoginUseCase returns.
     */
    override fun execute(model: LoginUserDataModel): o_2<LoginOrRegisterResponseModel> =
            (repository as ApiService).loginWithEmail(model).l(RegisterResponseMapper, a_2.d, a_2.c_4, a_2.c_4)
}
