package blocked

import app.reducers.ProfileReducer
import app.ui.getMainFileUrl
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.presentation.home.settings.items.blockedUsers.BlockedUsersFragment

/**
 * A blocked user's card tapped: opens that user's profile (ProfileReducer kind 6 sets
 * goToUserProfileScreen on the blocked users state).
 */
class BlockedUserClickHandler(private val fragment: BlockedUsersFragment) : (UserModel) -> Unit {
    override fun invoke(user: UserModel) {
        fragment.getViewModel().applyAction(
            ProfileReducer(
                GetUserProfileDataModel(userId = user.id, profileImageUrl = user.profileFiles.getMainFileUrl()),
                6
            )
        )
    }
}
