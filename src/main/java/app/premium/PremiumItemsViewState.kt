/*
 * Immutable screen state. Every field is an optional Resource wrapper that defaults to null, with
 * one field per event the dialog reacts to.
 */
package app.premium

import app.common.Resource
import org.solovyev.android.checkout.Purchase

data class PremiumItemsViewState(
    val showMainLoader: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val showErrorPaidSubscription: Resource<Throwable>? = null,
    val successPurchase: Resource<Purchase>? = null,
    val goToPremiumOptionsDialog: Resource<String>? = null,
    val goToPremiumInfoDialog: Resource<Boolean>? = null,
    val successPrepareProduct: Resource<String>? = null
)
