/*
 * Holds what the rose-gift dialog shows: loader, error, and the outcomes of preparing, purchasing
 * and sending, each null until a reducer sets it.
 */
package lorbetia

import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.Sku
import resource.Resource

data class LorbeTiaViewState(
        val showLoader: Resource<Boolean>? = null,
        val showError: Resource<Throwable>? = null,
        val successPrepareProduct: Resource<Boolean>? = null,
        val successPurchase: Resource<Purchase>? = null,
        val successLorbeTia: Resource<Boolean>? = null)
