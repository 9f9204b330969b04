package app.matching

import app.common.Resource
import de.Optional
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel
import de.selreria.app.domain.models.entities.SubscriptionModel
import de.selreria.app.domain.models.entities.UserModel

/**
 * View state of the matching game. Every field starts null; the reducers set one field each
 * (SubscriptionReducer, UsersStateReducer(…, 2), FlagReducer(0), LoadingReducer(0),
 * FlagStateUpdateThree(2), FlagStateUpdateFour(1), ProfileReducer(…, 3), SendGiftAction(…, 1)).
 */
data class MatchingViewState(
    val subscription: Resource<Optional<SubscriptionModel>>? = null,
    val nonMatchedUsers: Resource<List<UserModel>>? = null,
    val favoriteError: Resource<Boolean>? = null,
    val suggestionLoading: Resource<Boolean>? = null,
    val showError: Resource<Boolean>? = null,
    val showLoader: Resource<Boolean>? = null,
    val goToUserProfileScreen: Resource<GetUserProfileDataModel>? = null,
    val sendGiftUser: Resource<SendGiftUserDataModel>? = null
)
