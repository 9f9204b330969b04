/*
 * Purchase callback that closes the dialog with the selected product and does not use the purchase
 * passed in.
 */
package app.premium

import de.selreria.app.presentation.home.premium.premiumItems.PremiumItemsDialogFragment
import org.solovyev.android.checkout.Purchase

class PurchaseCompleteHandler(private val fragment: PremiumItemsDialogFragment) :
    (Purchase) -> Unit {

    override fun invoke(p1: Purchase) {
        fragment.closeWithSelectedProduct()
    }
}
