/*
 * Reducer holding one checkout Purchase; reduce returns a copy of the view state whose
 * successPurchase wraps that purchase in a Resource.
 */
package app.billing2

import app.common.Resource
import id.StateReducer
import lorbetia.LorbeTiaViewState
import org.solovyev.android.checkout.Purchase as k_2

class CheckoutReducer(val checkout: k_2) : StateReducer<LorbeTiaViewState>  {

    override fun reduce(oldState: LorbeTiaViewState): LorbeTiaViewState {
        return oldState.copy(successPurchase = Resource(checkout))
    }

}
