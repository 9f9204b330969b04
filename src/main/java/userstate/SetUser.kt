package userstate

import app.common.Resource
import app.profile.UserProfileViewState
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.entities.UserModel

/**
 * Opens the user menu for [user] on the user profile screen ([kind] tells the callers apart; the
 * profile's "more" button passes 0).
 */
class SetUser(private val user: UserModel, private val kind: Int) : StateReducer<UserProfileViewState> {
    override fun reduce(oldState: UserProfileViewState): UserProfileViewState =
        oldState.copy(showUserProfileDialog = Resource(user))
}
