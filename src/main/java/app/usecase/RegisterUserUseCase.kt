/*
 * Registers a user through register and emits the response, wrapped by logSingleAction; this is
 * the same response type that SaveUserUseCase takes.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel
import usecase.ResultUseCase

class RegisterUserUseCase(
    repository: ApiService
) : ResultUseCase<UserRegistrationDataModel, LoginOrRegisterResponseModel>(repository) {

    /**
     * Null input throws before any request is built.
     */
    override fun execute(item: UserRegistrationDataModel?): o_2<LoginOrRegisterResponseModel> =
        repository.register(item!!).logSingleAction("registration user")
}
