package specialoffer

import resource.Resource

/**
 * Every field defaults to null, so the initial state shows nothing.
 */
data class SpecialOfferDialogViewState(
    val showMainLoader: Resource? = null,
    val showError: Resource? = null,
    val successPurchase: Resource? = null,
    val goToPremiumInfoDialog: Resource? = null,
    val successPrepareProduct: Resource? = null
)
