package app.profile

import app.common.Resource
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel
import de.selreria.app.domain.models.dataModels.UserWithTagsDataModel
import de.selreria.app.domain.models.entities.UserModel

/**
 * View state of another user's profile screen. Every field starts null. The order matters:
 * ChatStateReducer keeps the first five fields and puts the chat data in the sixth.
 */
data class UserProfileViewState(
    val initialData: Resource<GetUserProfileDataModel>? = null,
    val userModel: Resource<UserWithTagsDataModel>? = null,
    val showLoader: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val goToGiftsScreen: Resource<SendGiftUserDataModel>? = null,
    val goToUserChatScreen: Resource<GetChatDataModel>? = null,
    val showUserProfileDialog: Resource<UserModel>? = null,
    val showUnmatchUserDialog: Resource<Boolean>? = null,
    val successBlockUser: Resource<Boolean>? = null,
    val successReportUser: Resource<Boolean>? = null,
    val closeProfileAndNext: Resource<Boolean>? = null
)
