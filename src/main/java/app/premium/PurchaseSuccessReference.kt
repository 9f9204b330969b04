/*
 * Purchase callback that forwards the completed purchase to the dialog's success handler.
 */
package app.premium

import de.selreria.app.presentation.home.premium.premiumItems.PremiumItemsDialogFragment
import org.solovyev.android.checkout.Purchase

class PurchaseSuccessReference(private val fragment: PremiumItemsDialogFragment) :
    (Purchase) -> Unit {

    override fun invoke(p1: Purchase) {
        fragment.onPurchaseSuccess(p1)
    }
}
