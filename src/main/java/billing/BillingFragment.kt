package billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.billing.FragmentIntentSenderLauncher
import app.billing.SkuListBuilder
import app.viewmodel.BaseViewModel
import dialog.BaseDialogFragment
import gl.j_2
import gl.r_2
import org.koin.android.ext.android.inject
import org.solovyev.android.checkout.i_2
import org.solovyev.android.checkout.k_2
import org.solovyev.android.checkout.p_2

abstract class BillingFragment<VIEW_STATE, VIEW_MODEL : BaseViewModel<VIEW_STATE>>: BaseDialogFragment<VIEW_STATE, VIEW_MODEL>(),
    i_2.a_2 {

    var inAppProducts: i_2.b_2? = null
    private val billingLazy by inject<org.solovyev.android.checkout.b_2>()
    /**
     * checkout is assigned only in onAttach. Calling getCheckout before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkout: p_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach runs before onCreate, so checkout is already assigned here.
        getCheckout().b()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        checkout = j_2(FragmentIntentSenderLauncher(this),this,billingLazy)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // checkout receives the activity result before the superclass does.
        getCheckout().f(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        getCheckout().g()
        super.onDestroy()
    }
    abstract fun getSkuMap(): SkuListBuilder

    open fun onProductsLoaded(inventory: i_2.b_2) {}
    open fun onPurchaseSuccess(purchase: k_2) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Products load once the view exists, and each later call to loadProducts requests them
        // again.
        loadProducts()
    }

    override fun k(products: i_2.c_2) {

        ("inapp" in r_2.a)
        // This is null if the result has no "inapp" entry, and the !! below then throws
        // NullPointerException.
        inAppProducts = products.e["inapp"]
        "billing onLoadProductsInformation: supported? - ${inAppProducts?.b}, size - ${inAppProducts?.c()?.size}"
        onProductsLoaded(inAppProducts!!)
    }

    fun getCheckout(): p_2 { return checkout }

    fun loadProducts(){
        val builder = i_2.d_2()
        builder.b.addAll(r_2.a)
        val skuMap = getSkuMap().get()
        val inAppSkus = skuMap["inapp"]
        // A null or empty "inapp" list adds no SKUs to the request.
        if (!inAppSkus.isNullOrEmpty()) {
            builder.a("inapp", inAppSkus)
        }
        getCheckout().a(builder, this)
    }

    override fun onViewDestroyed() {}

    companion object{ val DEFAULT_FLAGS = 0 }
}
