/*
 * Runs a special-offer purchase dialog for two in-app products. It fills a checklist from a string
 * array and wires the buy and cancel clicks to SpecialOfferHandler. The product prices go into the
 * description once the billing inventory loads. renderState handles each view-state event in turn:
 * it shows the loader, reports errors, consumes a purchase, opens the premium info dialog, or buys
 * or settles a prepared product. A completed purchase goes to the view model, and its results come
 * back through renderState.
 */
package de.selreria.app.presentation.home.premium.specialOfferDialog

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.getProductType
import app.ui.timerObservable
import app.ui.showFragmentErrorDialog
import app.ui.styleGradientButton
import app.ui.visible
import app.billing.SkuListBuilder
import app.events.SubscriptionEvent
import app.norvetia.EmptyAction
import app.norvetia.PremiumInfoDialog
import specialoffer.ProductSelectHandler
import specialoffer.PurchaseErrorHandler
import specialoffer.PurchaseResultHandler
import specialoffer.PurchaseSuccessFunction
import specialoffer.SpecialOfferDialogViewState
import app.specialoffer.SpecialOfferHandler
import specialoffer.SpecialOfferViewModel
import app.viewmodel.BaseViewModel
import annotations.TypeValue
import billing.BillingFragment
import billing.ConsumePurchaseRequest
import com.jakewharton.rxbinding3.view.clicks
import de.selreria.app.R
import kotlinx.android.synthetic.main.fragment_special_offer_dialog.*
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase

@TypeValue(R.layout.fragment_special_offer_dialog)
class SpecialOfferDialogFragment : BillingFragment<SpecialOfferDialogViewState, BaseViewModel<SpecialOfferDialogViewState>>() {

    val viewModel: SpecialOfferViewModel by viewModel()

    /**
     * The SKUs are registered under the "inapp" type. onProductsLoaded matches the same two codes,
     * so a renamed SKU must be changed in both places.
     */
    override fun getSkuMap(): SkuListBuilder {
        val skuListBuilder = SkuListBuilder()
        skuListBuilder.putSkus(
                "inapp",
                listOf(
                        "de.selreria.app.premium_7days",
                        "de.selreria.app.premium_1week"
                )
        )
        return skuListBuilder
    }

    override fun renderState(viewState: SpecialOfferDialogViewState) {

        viewState.showMainLoader?.getContentIfNotHandled()?.let {
            if (!flProgressBar.isVisible) flProgressBar.visible()
        }

        viewState.showError?.getContentIfNotHandled()?.let {
            // Errors and successful purchases both restart the interval events, so
            // SpecialOfferHandler receives code 0 again after either outcome.
            startIntervalEvents()
            showFragmentErrorDialog(it)
        }

        viewState.successPurchase?.getContentIfNotHandled()?.let {
            startIntervalEvents()
            // whenReady defers the consume request until the checkout is ready. The fragment is
            // passed as context, with separate handlers for the result and the error.
            getCheckout().whenReady(
                    ConsumePurchaseRequest(
                            it,
                            this,
                            PurchaseResultHandler(this),
                            PurchaseErrorHandler(this)
                    )
            )
        }

        viewState.goToPremiumInfoDialog?.getContentIfNotHandled()?.let {
            PremiumInfoDialog(requireContext(), EmptyAction, 5).show()
        }

        viewState.successPrepareProduct?.getContentIfNotHandled()?.let {
            // A product that is already purchased is consumed, otherwise the purchase flow starts
            val purchase = inAppProducts?.getPurchaseInState(it, Purchase.State.PURCHASED)
            if (purchase == null) {
                ProductSelectHandler(this).invoke(it)
            } else {
                PurchaseSuccessFunction(this).invoke(purchase)
            }
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {

        btnBuy.styleGradientButton()

        // The array must hold at least seven items, because get(6) throws on a shorter array.
        val specialOfferArray = requireContext().resources.getStringArray(R.array.special_offer_popup_items)
        specialOfferArray.apply {
            chk1.text = get(0)
            chk2.text = get(1)
            chk3.text = get(2)
            chk4.text = get(3)
            chk5.text = get(4)
            chk6.text = get(5)
            chk7.text = get(6)
        }

        // Each button gets its own handler code, 1 for cancel and 2 for buy. addDisposables keeps
        // the subscriptions so the base fragment can manage them.
        addDisposables(
                btnCancel.clicks().subscribe(SpecialOfferHandler(this, 1)),
                btnBuy.clicks().subscribe(SpecialOfferHandler(this, 2))
        )
    }

    override fun onProductsLoaded(inAppProducts: Inventory.Product) {
        // If the view is not created yet, view is null and the description is left as it is.
        view?.findViewById<AppCompatTextView>(R.id.tvDesc)?.apply {
            text = getString(
                    R.string.special_offer_popup_sub_title,
                    inAppProducts.skus.firstOrNull {
                        it.id.code == "de.selreria.app.premium_7days"
                    }?.price ?: "",
                    inAppProducts.skus.firstOrNull {
                        it.id.code == "de.selreria.app.premium_1week"
                    }?.price ?: ""
            )
        }
    }

    override fun onPurchaseSuccess(purchase: Purchase) {
        // The view model's outcome reaches the screen only through renderState's successPurchase
        // or showError events.
        viewModel.purchaseSubscription(purchase)
    }

    override fun onViewDestroyed() {}

    override fun getViewModel(): BaseViewModel<SpecialOfferDialogViewState> = viewModel

    fun startIntervalEvents() {
        // The timer starts at 0, and each emission is passed to SpecialOfferHandler with code 0.
        addDisposables(timerObservable(0)
                .subscribe(SpecialOfferHandler(this, 0))
        )
    }

    override fun onResume() {
        super.onResume()
        // The window layout is set to MATCH_PARENT in both directions on every resume.
        // widthPercent is a separate override for the base class.
        dialog?.window?.apply {
            val params: WindowManager.LayoutParams = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }

    override val widthPercent: Float get() = 0.88f

    companion object {

        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun popAndSendSelection(fragment: SpecialOfferDialogFragment) {
            // The dialog is dismissed before the navigation check, so it closes even when it was
            // not shown through the graph.
            fragment.dismiss()

            // The offer shows outside the navigation graph, so it closes itself; should it be the
            // graph's current destination, it is popped there too.
            fragment.findNavController().currentDestination?.id?.let {
                if (it == R.id.specialOfferDialog)
                    fragment.findNavController().popBackStack()
            }

            // When no product is selected, no SubscriptionEvent is posted. Otherwise the selected
            // product's type is sent over the default EventBus.
            fragment.premiumOptionsView.getSelectedProduct()?.let {
                EventBus.getDefault().post(SubscriptionEvent(it.getProductType()))
            }
        }
    }
}
