package userstate

import app.common.Resource
import app.profile.UserProfileViewState
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.dataModels.UserWithTagsDataModel

/**
 * The user reloaded after blocking or unblocking, with the resulting blocked state (shown by the
 * block-status dialog).
 */
class SetUserWithTagsAndFlag(private val model: UserWithTagsDataModel, private val blocked: Boolean) :
    StateReducer<UserProfileViewState> {
    override fun reduce(oldState: UserProfileViewState): UserProfileViewState =
        oldState.copy(userModel = Resource(model), successBlockUser = Resource(blocked))
}
