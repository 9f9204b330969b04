/*
 * On a purchase error, ignores the code and the exception and calls the static popAndSendSelection
 * with this fragment.
 */
package specialoffer

import de.selreria.app.presentation.home.premium.specialOfferDialog.SpecialOfferDialogFragment

class PurchaseErrorHandler(val fragment: SpecialOfferDialogFragment) : (Int, Exception) -> Unit {
    override fun invoke(code: Int, exception: Exception) {
        SpecialOfferDialogFragment.popAndSendSelection(fragment)
    }
}
