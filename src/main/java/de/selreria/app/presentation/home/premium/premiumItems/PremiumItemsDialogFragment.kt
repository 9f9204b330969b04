/*
 * Shows a dialog for one in-app product and runs its purchase. The checkout base class loads the
 * six product ids as in-app SKUs, and the selected one is drawn as icon, title, description and
 * price. Button clicks and view-model states both go through `selectedProduct`, which comes from
 * the navigation arguments in `onViewReady`. Purchase results from `onPurchased` go out as view
 * states and come back through `render`, which can close the dialog and post a
 * `SubscriptionEvent`.
 */
package de.selreria.app.presentation.home.premium.premiumItems

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.billing.SkuListBuilder
import app.events.SubscriptionEvent
import app.ui.visible
import app.premium.PremiumItemsDialogFragmentArgs
import app.premium.PremiumItemsViewModel
import app.premium.PremiumItemsViewState
import app.premium.ProductSelectionCallback
import app.premium.PurchaseSuccessReference
import app.premium.dialog.PremiumOptionsDialogFragmentArgs
import app.norvetia.EmptyAction
import app.norvetia.PremiumInfoDialog
import app.common.Resource
import app.rx.applySchedulers
import app.ui.getProductType
import app.ui.showFragmentErrorDialog
import app.ui.styleGradientButton
import app.ui.styleLightPinkButton
import app.ui.timerObservable
import app.viewmodel.BaseViewModel
import app.checkout.BaseCheckoutFragment
import com.jakewharton.rxbinding3.view.clicks
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.BuySubscriptionDataModel
import de.selreria.app.other.custom.views.RoundShadedImageView
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase
import util.ViewUtils

@TypeValue(R.layout.fragment_premium_items_dialog)
class PremiumItemsDialogFragment : BaseCheckoutFragment<PremiumItemsViewState>() {

    //region Fields and properties
    val viewModel: PremiumItemsViewModel by viewModel()

    /**
     * Every id here is queried in one batch as an in-app SKU, and `updateProductView` maps some of
     * them to icons by exact string.
     */
    val productIds =
        listOf("de.selreria.app.superlike", "de.selreria.app.chat",
        "de.selreria.app.chatpartner", "de.selreria.app.changelocation", "de.selreria.app.wholikedme", "de.selreria.app.rose")
    var selectedProduct: String? = null
    /**
     * Holds the product that was shown before the last `SelectionTagListener` swap.
     */
    var previousProduct: String? = null

    private val selectionListener = SelectionTagListener()
    //endregion

    //region Base methods
    override fun getProductQuery() = SkuListBuilder().apply {
        putSkus("inapp", productIds)
    }

    /**
     * The delayed refresh is started before the support check, so the progress overlay still hides
     * when the product is unsupported.
     */
    override fun onProductsLoaded(product: Inventory.Product) {
        startDelayedRefresh()
        if (!product.supported) return
        updateProductView()
    }

    /**
     * Emits a loader state first, then one success or error state. `onErrorReturn` turns a failed
     * use case into a `showError` state instead of ending the stream with an error. Each state is
     * written to `viewStateLiveData`.
     */
    override fun onPurchased(purchase: Purchase) {
        val viewModel = viewModel
        viewModel.addDisposables(
            viewModel.buySubscriptionUseCase.execute(BuySubscriptionDataModel(purchase))
                .map { purchase }
                .map { PremiumItemsViewState(successPurchase = Resource(it)) }
                .onErrorReturn { PremiumItemsViewState(showError = Resource(it)) }
                .startWith(PremiumItemsViewState(showMainLoader = Resource(true)))
                .applySchedulers()
                .subscribe { viewModel.viewStateLiveData.value = it }
        )
    }

    val headerBackgroundRes: Int? get() = R.drawable.bg_edit_popup_header

    override val widthPercent: Float get() = 0.7f
    //endregion

    //region Helper methods
    fun startDelayedRefresh() {
        // The safe call on `view` means that a timer firing after the view is gone changes
        // nothing.
        addDisposables(timerObservable().subscribe { view?.findViewById<View>(R.id.flProgressBar)?.visibility = View.GONE })
    }

    fun updateProductView() {
        // Nothing is updated while `selectedProduct` is null. Both chat ids share `ic_chat`, and
        // ids without a branch, such as `de.selreria.app.rose` or `de.selreria.app.wholikedme`,
        // fall through to `ic_like`.
        selectedProduct?.let { requireView().findViewById<RoundShadedImageView>(R.id.ivPremiumItemIcon).setImageResource(
            when (it) {
                "de.selreria.app.chat" -> R.drawable.ic_chat
                "de.selreria.app.chatpartner" -> R.drawable.ic_chat
                "de.selreria.app.changelocation" -> R.drawable.ic_location
                "de.selreria.app.superlike" -> R.drawable.ic_superlike
                else -> R.drawable.ic_like
            }
        )
            // `inAppProducts` or the SKU may still be null here, in which case the literal `title`
            // and `description` texts are shown.
            val product = inAppProducts?.getSku(it)
            requireView().findViewById<AppCompatTextView>(R.id.tvPremiumItemTitle).text =  product?.displayTitle ?: "title"
            requireView().findViewById<AppCompatTextView>(R.id.tvPremiumItemDesc).text = product?.description ?: "description"
            requireView().findViewById<AppCompatTextView>(R.id.tvPremiumItemPrice).text = ViewUtils.formatPrice(product)}
    }

    // Closes the dialog and announces the selected product to other screens
    fun closeWithSelectedProduct() {
        // The back stack is popped first, and the event is posted afterwards only when a product
        // is selected, carrying the type derived from its id.
        findNavController().popBackStack()
        selectedProduct?.let { EventBus.getDefault().post(SubscriptionEvent(it.getProductType())) }
    }
    //endregion

    //region Lifecycle methods
    override fun onViewReady(savedInstanceState: Bundle?) {
        requireView().findViewById<View>(R.id.btnCancel).styleLightPinkButton()
        requireView().findViewById<View>(R.id.btnBuy).styleGradientButton()
        requireView().findViewById<View>(R.id.btnMore).styleLightPinkButton()
        requireView().findViewById<View>(R.id.btnPurchase).styleGradientButton()
        // The buy and more buttons do nothing while no product is selected.
        addDisposables(
            requireView().findViewById<View>(R.id.btnCancel).clicks()
                .subscribe { findNavController().popBackStack() },
            requireView().findViewById<View>(R.id.btnBuy).clicks()
                .subscribe { selectedProduct?.let { viewModel.purchaseProduct(it) } },
            requireView().findViewById<View>(R.id.btnMore).clicks()
                .subscribe {
                    selectedProduct?.let {
                        findNavController().navigate(R.id.premiumOptionsDialog, PremiumOptionsDialogFragmentArgs(it).toBundle())
                    } },
                requireView().findViewById<View>(R.id.btnPurchase).clicks()
                .subscribe { closeWithSelectedProduct() }
        )
        // Runs after the click subscriptions, which only read `selectedProduct` once a click
        // arrives.
        selectedProduct = PremiumItemsDialogFragmentArgs.fromBundle(requireArguments()).selectedProduct
        productIds.filter { it != selectedProduct }
    }

    override fun getPresenter(): BaseViewModel<PremiumItemsViewState> = viewModel

    /**
     * Each field is a `Resource` that is read through `getContentIfNotHandled`, so rendering the
     * same state again does not repeat a dialog, a navigation or a purchase.
     */
    override fun render(state: PremiumItemsViewState): Unit = with(state) {
        showMainLoader?.getContentIfNotHandled()?.let {
            val progressBar = requireView().findViewById<View>(R.id.flProgressBar)
            // The overlay is only made visible if it is not already.
            if (progressBar.visibility != View.VISIBLE) progressBar.visible()
        }
        showError?.getContentIfNotHandled()?.let {
            // On an error the overlay is hidden after the timer and an error dialog is shown. The
            // billing error is also handed on when a product is selected.
            startDelayedRefresh()
            showFragmentErrorDialog(it)
            selectedProduct?.let { product -> handleBillingError(product, it) }
        }
        goToPremiumOptionsDialog?.getContentIfNotHandled()?.let {
            findNavController().navigate(R.id.premiumOptionsDialog, PremiumOptionsDialogFragmentArgs(it).toBundle()) }
        goToPremiumInfoDialog?.getContentIfNotHandled()?.let {
            PremiumInfoDialog(requireContext(), EmptyAction, 5)
                .show() }
        // Starts the checkout purchase for the prepared id, passing callback objects that hold
        // this fragment.
        successPrepareProduct?.getContentIfNotHandled()?.let { productId ->
            purchaseProduct(productId, ProductSelectionCallback(this@PremiumItemsDialogFragment), PurchaseSuccessReference(this@PremiumItemsDialogFragment)) }
        successPurchase?.getContentIfNotHandled()?.let {
            startDelayedRefresh()
            // On success the dialog closes and announces the product. On failure only the delayed
            // refresh is scheduled.
            processPurchase(it, { closeWithSelectedProduct() }, { _, _ -> startDelayedRefresh() })
        }
    }
    //endregion

inner class SelectionTagListener : (View) -> Unit {

    /**
     * Swaps the tapped view's tag with the current selection and redraws the view. For example, if
     * "chat" is selected and the view's tag is "rose", then "rose" becomes selected and the tag
     * becomes "chat". The tag must be a non-null `String`, or the cast throws.
     */
    override fun invoke(view: View) {
        previousProduct = selectedProduct
        selectedProduct = view.tag as String
        view.tag = previousProduct
        updateProductView()
    }
}

companion object {
    const val DEFAULT_INDEX = 0
}
}
