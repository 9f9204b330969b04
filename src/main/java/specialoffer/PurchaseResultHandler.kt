/*
 * When a purchase result arrives, ignores the purchase itself and calls the static
 * popAndSendSelection with the owning fragment.
 */
package specialoffer

import de.selreria.app.presentation.home.premium.specialOfferDialog.SpecialOfferDialogFragment
import org.solovyev.android.checkout.Purchase

class PurchaseResultHandler(val fragment: SpecialOfferDialogFragment) : (Purchase) -> Unit {
    override fun invoke(purchase: Purchase) {
        SpecialOfferDialogFragment.popAndSendSelection(fragment)
    }
}
