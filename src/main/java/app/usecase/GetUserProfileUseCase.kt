/*
 * Emits the profile that getUserProfile returns for the request data, wrapped by logSingleAction.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.entities.UserModel
import usecase.ResultUseCase

class GetUserProfileUseCase(repository: ApiService) :
    ResultUseCase<GetUserProfileDataModel, UserModel>(repository) {

    /**
     * The label includes item.userId; a null item throws at call time.
     */
    override fun execute(item: GetUserProfileDataModel?): o_2<UserModel> =
        repository.getUserProfile(item!!).logSingleAction("get user profile ${item.userId}")
}
