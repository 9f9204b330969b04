/*
 * Error callback that closes the dialog with the selected product and ignores both the error code
 * and the exception.
 */
package app.premium

import de.selreria.app.presentation.home.premium.premiumItems.PremiumItemsDialogFragment

class ErrorRetryHandler(private val fragment: PremiumItemsDialogFragment) : (Int, Exception) ->
Unit {

    override fun invoke(p1: Int, p2: Exception) {
        fragment.closeWithSelectedProduct()
    }
}
