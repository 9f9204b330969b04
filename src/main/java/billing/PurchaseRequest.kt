/*
 * Starts a purchase of one SKU and item type once billing is ready, through a one-shot purchase
 * flow from the fragment's checkout. The outcome comes back to the nested listener. On success it
 * reloads products and then calls the supplied callback, or the fragment's onPurchaseSuccess when
 * none was given.
 */
package billing

import app.viewmodel.BaseViewModel
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.RequestListener as y_2
import org.solovyev.android.checkout.Checkout as e_2
import org.solovyev.android.checkout.Purchase as k_2

class PurchaseRequest(private val sku: String,
    private val itemType: String,
    private val fragment:BillingFragment<*, *>,
    private val onSuccess:((k_2)->Unit)? = null,
    private val onError:((response:Int, e:Exception)->Unit)? = null):e_2.EmptyListener() {

    override fun onReady(requests: BillingRequests) {
        val listener: PurchaseListener = PurchaseListener(fragment,onSuccess,onError)
        requests.purchase(sku, itemType, null, fragment.getCheckout().createOneShotPurchaseFlow(listener))
    }

    class PurchaseListener(private val fragment:BillingFragment<*, *>,
        private val onSuccess:((k_2)->Unit)?,
        private val onError:((response:Int, e:Exception)->Unit)?): y_2<k_2> {

        override fun onSuccess(result: k_2) {
            val purchase = result
            "billing onSuccessPurchase: "+ purchase.sku
            fragment.loadProducts()
            // invoke returns Unit when onSuccess is set, so the elvis branch runs only when
            // onSuccess is null.
            onSuccess?.invoke(purchase)?: fragment.onPurchaseSuccess(purchase)
        }

        override fun onError(i: Int, e: Exception) {
            "billing onError response: "+i+", error: "+e.message
            onError?.invoke(i,e)
        }
    }
}
