/*
 * Builds an "inapp" purchase request for the chosen product id and the fragment, then hands it to
 * the fragment's checkout through whenReady.
 */
package specialoffer

import billing.PurchaseRequest
import de.selreria.app.presentation.home.premium.specialOfferDialog.SpecialOfferDialogFragment

class ProductSelectHandler(val fragment: SpecialOfferDialogFragment) : (String) -> Unit {
    override fun invoke(productId: String) {
        fragment.getCheckout().whenReady(PurchaseRequest(productId, "inapp", fragment))
    }
}
