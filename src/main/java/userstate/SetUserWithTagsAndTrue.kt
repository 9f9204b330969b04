package userstate

import app.common.Resource
import app.profile.UserProfileViewState
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.dataModels.UserWithTagsDataModel

/**
 * The user reloaded after being reported; the report is marked done.
 */
class SetUserWithTagsAndTrue(private val model: UserWithTagsDataModel) : StateReducer<UserProfileViewState> {
    override fun reduce(oldState: UserProfileViewState): UserProfileViewState =
        oldState.copy(userModel = Resource(model), successReportUser = Resource(true))
}
