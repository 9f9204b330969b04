/*
 * Immutable state for the gifts dialog in which every field is a nullable Resource that stays null
 * until something sets it, so a fresh GiftsViewState carries no subscriptions, loader, error,
 * navigation target or URL.
 */
package jf

import app.common.Resource
import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel
import de.selreria.app.domain.models.entities.SubscriptionModel

data class GiftsViewState(
    val subscriptions: Resource<List<SubscriptionModel>>? = null,
    val showLoader: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val goToLorbeTiaDialog: Resource<SendGiftUserDataModel>? = null,
    val goToPremiumOptionsDialog: Resource<String>? = null,

    val successSendSuperLike: Resource<Boolean>? = null,

    val yougiverUrl: Resource<String>? = null

)
