package lorbetia

import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.Sku
import resource.Resource

/**
 * Every field defaults to null, and null means there is nothing to render for that field.
 */
data class LorbeTiaViewState(
        val showLoader: Resource<Boolean>? = null,
        val showError: Resource<String>? = null,
        val successPrepareProduct: Resource<Sku>? = null,
        val successPurchase: Resource<Purchase>? = null,
        val successLorbeTia: Resource<Unit>? = null)
