package app.usecase

import app.api.ApiService
import bi.b_2
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import hi.a_2
import usecase.UseCase

class SaveLoginUserUseCase(repository: ApiService, private val saveUserUseCase: SaveUserUseCase) :
        UseCase<LoginUserDataModel, b_2>(repository) {
    /**
     * handleError gets an always-true predicate together with saveUserUseCase::execute.
     */
    override fun execute(model: LoginUserDataModel): b_2 =
            (repository as ApiService).saveLoginUser(model).l(SaveLoginMapper, a_2.d, a_2.c_4, a_2.c_4)
                    .o(handleError({ true }, saveUserUseCase::execute))

}
