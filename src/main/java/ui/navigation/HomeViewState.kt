/*
 * Holds one-shot navigation targets for the home screen; each nullable Resource stays null until
 * something requests that screen, and a fresh state has all five null.
 */
package ui.navigation

import common.Resource
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import de.selreria.app.domain.models.dataModels.GetMatchedUserDataModel

data class HomeViewState(
    val goToChatScreen: Resource<GetChatDataModel>? = null,
    val goToAdminChatScreen: Resource<GetChatDataModel>? = null,
    val goToMatchConfirmScreen: Resource<GetMatchedUserDataModel>? = null,
    val goToGiftsListScreen: Resource<Boolean>? = null,
    val goToSpecialOfferScreen: Resource<Boolean>? = null

)
