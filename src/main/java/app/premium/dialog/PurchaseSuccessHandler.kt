package app.premium.dialog

import de.selreria.app.presentation.home.premium.premiumOptions.PremiumOptionsDialogFragment
import org.solovyev.android.checkout.Purchase

/**
 * Forwards a successful purchase to the fragment's view model.
 */
class PurchaseSuccessHandler(private val fragment: PremiumOptionsDialogFragment):Function1<Purchase,Unit>
{
    override fun invoke(purchase: Purchase)
    {
        // The purchase is passed on untouched, and this handler does nothing else with it.
        fragment.viewModel.purchaseSubscription(purchase)
    }
}
