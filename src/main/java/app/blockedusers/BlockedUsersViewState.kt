package app.blockedusers

import app.common.Resource
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.entities.UserModel

/**
 * View state of the blocked users settings screen. Every field starts null.
 */
data class BlockedUsersViewState(
    val blockedUsers: Resource<List<UserModel>>? = null,
    val showUnblockDialog: Resource<UserModel>? = null,
    val reloadBlockedUsers: Resource<Boolean>? = null,
    val showLoader: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val error: Resource<Boolean>? = null,
    val goToUserProfileScreen: Resource<GetUserProfileDataModel>? = null
)
