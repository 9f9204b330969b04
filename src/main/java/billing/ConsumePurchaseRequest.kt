/*
 * Consumes one purchase once billing is ready and reports the outcome through optional callbacks.
 * onReady passes the purchase token and a nested listener to the consume request. On success the
 * listener reloads the fragment's products before calling onSuccess, and on error it calls only
 * onError.
 */
package billing

import app.viewmodel.BaseViewModel
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.RequestListener as y_2
import org.solovyev.android.checkout.Checkout as e_2
import org.solovyev.android.checkout.Purchase as k_2

class ConsumePurchaseRequest(private val purchase: k_2,
    private val fragment: BillingFragment<*, *>,
    private val onSuccess: ((k_2) -> Unit)? = null,
    private val onError: ((response: Int, e: Exception) -> Unit)? = null):e_2.EmptyListener(){

    override fun onReady(requests: BillingRequests) {
        val e = purchase.token
        val listener: ConsumePurchaseListener = ConsumePurchaseListener(purchase, fragment, onSuccess, onError)
        requests.consume(e, listener)
    }

    class ConsumePurchaseListener(private val purchase: k_2,
        private val fragment: BillingFragment<*, *>,
        private val onSuccess:((k_2) -> Unit)?,
        private val onError:((response: Int, e: Exception) -> Unit)?):y_2<Any> {

        override fun onSuccess(result: Any) {
            "billing onSuccessConsume: "+purchase.sku
            // Reloading first refreshes the inventory after consumption; with a null onSuccess
            // nothing else runs.
            fragment.loadProducts()
            onSuccess?.invoke(purchase)
        }

        override fun onError(i: Int, e: Exception) {
            "billing onError response: "+i+", error: "+e.message
            // With no onError callback the failure is dropped.
            onError?.invoke(i,e)
        }
    }
}
