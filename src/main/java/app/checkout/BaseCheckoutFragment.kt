package app.checkout

import android.app.Dialog
import app.billing.SkuListBuilder
import app.viewmodel.BaseViewModel
import billing.BillingFragment
import billing.ConsumePurchaseRequest
import billing.PurchaseRequest
import org.solovyev.android.checkout.Purchase

/**
 * Billing dialog whose in-app products come from getProductQuery(), whose view model comes from
 * getPresenter() and whose states arrive in render().
 */
abstract class BaseCheckoutFragment<VIEW_STATE : Any> :
    BillingFragment<VIEW_STATE, BaseViewModel<VIEW_STATE>>() {

    private val dialogs = arrayListOf<Dialog>()

    override val widthPercent: Float
        get() = 0.88f

    override fun getViewModel(): BaseViewModel<VIEW_STATE> = getPresenter()

    abstract fun getProductQuery(): SkuListBuilder

    abstract fun getPresenter(): BaseViewModel<VIEW_STATE>

    abstract fun render(state: VIEW_STATE)

    /** Called with a purchase Google Play reports as made (see BillingFragment.onPurchaseSuccess). */
    open fun onPurchased(result: Purchase) {}

    override fun getSkuMap(): SkuListBuilder = getProductQuery()

    override fun renderState(viewState: VIEW_STATE) {
        render(viewState)
    }

    override fun onPurchaseSuccess(purchase: Purchase) {
        onPurchased(purchase)
    }

    /**
     * A purchase of productId that the loaded inventory still holds unconsumed goes to
     * onOwned; otherwise onNotOwned gets the product id (and usually starts the purchase flow).
     */
    fun purchaseProduct(productId: String, onNotOwned: (String) -> Unit, onOwned: (Purchase) -> Unit) {
        val purchase = inAppProducts?.getPurchaseInState(productId, Purchase.State.PURCHASED)
        if (purchase == null) {
            onNotOwned(productId)
        } else {
            onOwned(purchase)
        }
    }

    /** Starts Google Play's purchase flow for productId; the result reaches onPurchaseSuccess. */
    fun purchase(productId: String, itemType: String) {
        getCheckout().whenReady(PurchaseRequest(productId, itemType, this))
    }

    /** Consumes the purchase once the server has taken it, then calls onSuccess or onError. */
    fun processPurchase(
        purchase: Purchase,
        onSuccess: (Purchase) -> Unit,
        onError: ((response: Int, e: Exception) -> Unit)? = null
    ) {
        getCheckout().whenReady(ConsumePurchaseRequest(purchase, this, onSuccess, onError))
    }

    /**
     * The server refused a purchase of productId: the products are loaded again, so a purchase
     * that stays unconsumed is found by the next purchaseProduct.
     */
    @Suppress("UNUSED_PARAMETER")
    fun handleBillingError(productId: String, error: Throwable) {
        loadProducts()
    }

    fun addDialog(dialog: Dialog) {
        dialogs.add(dialog)
    }

    fun dismissDialogs() {
        dialogs.forEach {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        dialogs.clear()
    }

    override fun onDestroyView() {
        dismissDialogs()
        super.onDestroyView()
    }
}
