/*
 * Connects the Checkout billing library to the fragment lifecycle and loads in-app product data.
 * The checkout object is built in onAttach, started in onCreate and stopped in onDestroy. After
 * the view is created, loadProducts requests all purchases plus the subclass's in-app SKUs, and
 * the inventory answers through onLoaded, which stores the in-app product and passes it to
 * onProductsLoaded. Purchase and consume requests call loadProducts again after each success, so
 * the stored product is refreshed.
 */
package billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.billing.FragmentIntentSenderLauncher
import app.billing.SkuListBuilder
import app.viewmodel.BaseViewModel
import dialog.BaseDialogFragment
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.ProductTypes as r_2
import org.koin.android.ext.android.inject
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.Inventory as i_2
import org.solovyev.android.checkout.Purchase as k_2
import org.solovyev.android.checkout.UiCheckout as p_2

abstract class BillingFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE>>: BaseDialogFragment<VIEW_STATE, VIEW_MODEL>(),
    i_2.Callback {

    var inAppProducts: i_2.Product? = null
    private val billingLazy by inject<Billing>()
    /**
     * Set in onAttach; reading it through getCheckout before then throws because it is lateinit.
     */
    private lateinit var checkout: p_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android calls onAttach before onCreate, so the checkout is already assigned here.
        getCheckout().start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        checkout = Checkout.forUi(FragmentIntentSenderLauncher(this),this,billingLazy)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding the result lets the one-shot purchase flow deliver its outcome to the
        // purchase listener.
        getCheckout().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        getCheckout().stop()
        super.onDestroy()
    }
    abstract fun getSkuMap(): SkuListBuilder

    open fun onProductsLoaded(inventory: i_2.Product) {}
    open fun onPurchaseSuccess(purchase: k_2) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadProducts()
    }

    override fun onLoaded(products: i_2.Products) {
        // A load that a purchase or consume started just before the dialog closed ends here.
        if (!isAdded) return

        ("inapp" in r_2.ALL)
        inAppProducts = products["inapp"]
        "billing onLoadProductsInformation: supported? - ${inAppProducts?.supported}, size - ${inAppProducts?.skus?.size}"
        onProductsLoaded(inAppProducts!!)
    }

    fun getCheckout(): p_2 { return checkout }

    fun loadProducts(){
        val builder = i_2.Request.create()
        builder.loadAllPurchases()
        val skuMap = getSkuMap().skusByProductId
        val inAppSkus = skuMap["inapp"]
        if (!inAppSkus.isNullOrEmpty()) {
            builder.loadSkus("inapp", inAppSkus)
        }
        // The fragment is the callback, so the result arrives in onLoaded.
        getCheckout().loadInventory(builder, this)
    }

    override fun onViewDestroyed() {}

    companion object{ val DEFAULT_FLAGS = 0 }
}
