/*
 * Holds the special offer dialog's view state. Each field is an optional Resource-wrapped value
 * that stays null until something sets it.
 */
package specialoffer

import resource.Resource
import org.solovyev.android.checkout.Purchase

data class SpecialOfferDialogViewState(
    val showMainLoader: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val successPurchase: Resource<Purchase>? = null,
    val goToPremiumInfoDialog: Resource<Boolean>? = null,
    val successPrepareProduct: Resource<String>? = null
)
