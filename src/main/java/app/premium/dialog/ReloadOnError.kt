package app.premium.dialog

import de.selreria.app.presentation.home.premium.premiumOptions.PremiumOptionsDialogFragment
import org.solovyev.android.checkout.Purchase

/**
 * Purchase callback that hands control back to the fragment.
 */
class ReloadOnError(val _fragment: PremiumOptionsDialogFragment):Function1<Purchase,Unit>
{
    /**
     * The purchase is not inspected, so the fragment pops back the same way regardless.
     */
    override fun invoke(purchase: Purchase)
    {
        PremiumOptionsDialogFragment.popBackAndPostSelection(_fragment)
    }
}
