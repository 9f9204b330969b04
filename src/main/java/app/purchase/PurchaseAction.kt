package app.purchase

import app.common.Resource
import app.viewmodel.StateReducer
import org.solovyev.android.checkout.Purchase
import specialoffer.SpecialOfferDialogViewState

/** Hands a purchase the backend has verified to the special-offer screen. */
class PurchaseAction(private val purchase: Purchase) : StateReducer<SpecialOfferDialogViewState> {
    override fun reduce(oldState: SpecialOfferDialogViewState) = oldState.copy(successPurchase = Resource(purchase))
}
