package app.premium

import app.common.Resource

/**
 * Every field defaults to null, so the initial state signals no event.
 */
data class PremiumItemsViewState(
    val showMainLoader: Resource? = null,
    val showError: Resource? = null,
    val showErrorPaidSubscription: Resource? = null,
    val successPurchase: Resource? = null,
    val goToPremiumOptionsDialog: Resource? = null,
    val goToPremiumInfoDialog: Resource? = null,
    val successPrepareProduct: Resource? = null
)
