package ui.navigation

import common.Resource
import de.selreria.app.domain.models.dataModels.NotificationModel

/**
 * Every target defaults to null, so the initial state holds no navigation target.
 */
data class HomeViewState(
    val goToChatScreen: Resource<NotificationModel>? = null,
    val goToAdminChatScreen: Resource<NotificationModel>? = null,
    val goToMatchConfirmScreen: Resource<NotificationModel>? = null,
    val goToGiftsListScreen: Resource<NotificationModel>? = null,
    val goToSpecialOfferScreen: Resource<NotificationModel>? = null

)
