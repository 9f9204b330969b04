package jf

import app.common.Resource

/**
 * A null field means that part of the screen has nothing to render.
 */
data class GiftsViewState(
    val subscriptions: Resource<GiftsDataModel>? = null,
    val showLoader: Resource<Boolean>? = null,
    val showError: Resource<String>? = null,
    val goToLorbeTiaDialog: Resource<Int>? = null,
    val goToPremiumOptionsDialog: Resource<String>? = null,

    val successSendSuperLike: Resource<UseSubscriptionResult>? = null,

    val yougiverUrl: Resource<String>? = null

)
