/*
 * Product-picked callback that starts an in-app purchase of that product in the dialog.
 */
package app.premium

import de.selreria.app.presentation.home.premium.premiumItems.PremiumItemsDialogFragment

class ProductSelectionCallback(private val fragment: PremiumItemsDialogFragment) : (String) -> Unit {

    override fun invoke(productId: String) {
        fragment.purchase(productId, "inapp")
    }
}
