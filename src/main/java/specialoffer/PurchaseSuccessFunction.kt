/*
 * Hands a completed purchase to the fragment's view model, where purchaseSubscription sends it to
 * the buy-subscription use case.
 */
package specialoffer

import de.selreria.app.presentation.home.premium.specialOfferDialog.SpecialOfferDialogFragment
import org.solovyev.android.checkout.Purchase

class PurchaseSuccessFunction(val fragment: SpecialOfferDialogFragment) : (Purchase) -> Unit {
    override fun invoke(purchase: Purchase) {
        fragment.viewModel.purchaseSubscription(purchase)
    }
}
