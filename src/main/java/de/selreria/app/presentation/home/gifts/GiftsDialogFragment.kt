/*
 * Shows a dialog that lists two in-app gift products. Each row merges a billing SKU price with an
 * owned amount from the view model. The checkout base class queries the SKUs from getProductQuery
 * and reports them to onProductsLoaded. The view model pushes one-shot events through render. Both
 * paths end in updateGifts, which rebuilds every row from the latest subscriptions and
 * inAppProducts. Other events navigate to other dialogs, show an error or a loader, or close this
 * dialog.
 */
package de.selreria.app.presentation.home.gifts

import adapter2.WrappedItemAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.TypeValue
import app.billing.SkuListBuilder
import app.blocking.GiftItem
import clipboard.YouGiverDialogFragmentArgs as YouGiverDialogArgs
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.PremiumItemDataModel
import de.selreria.app.domain.models.entities.SubscriptionModel
import app.checkout.BaseCheckoutFragment
import app.events.DialogDismissEvent
import jf.GiftItemClickHandler
import jf.GiftsDialogFragmentArgs
import jf.GiftsViewModel
import jf.GiftsViewState
import app.ui.listeners.ClickHandler
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.solovyev.android.checkout.Inventory as i_2
import app.premium.dialog.PremiumOptionsDialogFragmentArgs
import app.ui.components.ProgressDialog as LoaderDialog
import lorbetia.LorbeTiaDialogFragmentArgs as LorbeTiaArgs
import app.ui.getProductType
import app.ui.showFragmentErrorDialog
import util.ViewUtils
import app.viewmodel.BaseViewModel

@TypeValue(R.layout.fragment_gifts_dialog)
class GiftsDialogFragment : BaseCheckoutFragment<GiftsViewState>() {

    /**
     * Created lazily from the recipient data in the navigation arguments; requireArguments throws
     * if the fragment has no arguments.
     */
    val giftsViewModel: GiftsViewModel by viewModel {
        parametersOf(GiftsDialogFragmentArgs.fromBundle(requireArguments()).sendGiftUserDataModel)
    }
    /**
     * Fixed order of the gift rows; the same IDs are also queried as "inapp" SKUs in
     * getProductQuery.
     */
    private val productIds: List<String> = listOf(
        "de.selreria.app.superlike",
        "de.selreria.app.rose"
    )

    companion object {
        // Amount used when no subscription matches a product's type.
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the latest subscriptions from render and stays empty until the first event, so rows
     * built before it get DEFAULT_INDEX amounts.
     */
    private var subscriptions: List<SubscriptionModel> = mutableListOf()
    private var adapter: WrappedItemAdapter<GiftItem>? = null

    override fun getProductQuery(): SkuListBuilder = SkuListBuilder().apply {
        putSkus("inapp", productIds)
    }

    override fun getPresenter(): BaseViewModel<GiftsViewState> = giftsViewModel

    override fun render(viewState: GiftsViewState) {
        // Each event is consumed once through getContentIfNotHandled, so rendering the same state
        // again does not repeat a navigation or a loader.
        viewState.subscriptions?.getContentIfNotHandled()?.let { subscriptions ->
            this.subscriptions = subscriptions
            updateGifts()
        }
        viewState.goToLorbeTiaDialog?.getContentIfNotHandled()?.let {
            // Closes open dialogs, such as a loader, before navigating away.
            dismissDialogs()
            findNavController().navigate(
                R.id.lorbeTiaDialog,
                LorbeTiaArgs(it).toBundle()
            )
        }
        viewState.goToPremiumOptionsDialog?.getContentIfNotHandled()?.let {
            findNavController().navigate(
                R.id.premiumOptionsDialog,
                PremiumOptionsDialogFragmentArgs(it).toBundle()
            )
        }
        viewState.successSendSuperLike?.getContentIfNotHandled()?.let {
            // Posts the dismiss event first, then pops this dialog off the back stack.
            EventBus.getDefault().post(DialogDismissEvent)
            findNavController().popBackStack()
        }
        viewState.showError?.getContentIfNotHandled()?.let {
            dismissDialogs()
            showFragmentErrorDialog(this, it)
        }
        viewState.showLoader?.getContentIfNotHandled()?.let {
            // The loader is registered with addDialog so that a later dismissDialogs call closes
            // it.
            addDialog(LoaderDialog.show(requireContext(), R.color.colorPrimary))
        }
        viewState.yougiverUrl?.getContentIfNotHandled()?.let { url ->
            dismissDialogs()
            // Passes the URL together with the same recipient taken from this dialog's arguments.
            findNavController().navigate(
                R.id.yougiverDialog,
                YouGiverDialogArgs(
                    url,
                    GiftsDialogFragmentArgs.fromBundle(requireArguments()).sendGiftUserDataModel
                ).toBundle()
            )
        }
    }

    override fun onProductsLoaded(result: i_2.Product) {
        // Gifts are refreshed only when the in-app product type is supported; other results are
        // ignored.
        result.takeIf { it.supported }?.apply {
            updateGifts()
        }
    }

    fun updateGifts() {
        // Example: if a subscription's id equals the product type of the rose ID and its amount is
        // 3, the rose row gets 3 and the superlike row gets 0. Each price is formatted from a SKU
        // that is null until products have loaded.
        productIds.map { productId ->
            val sku = inAppProducts?.getSku(productId)
            val productType = productId.getProductType()
            PremiumItemDataModel(
                productId,
                subscriptions.find { it.id == productType }?.amount
                    ?: DEFAULT_INDEX,
                price = ViewUtils.formatPrice(sku)
            )
        }.let { list ->
            adapter?.apply {
                // Clearing before adding keeps the row count equal to the size of productIds
                // across repeated updates.
                clear()
                add(list.map { GiftItem(it) })
            }
            // view!! throws if this runs after the view is destroyed, although a null adapter only
            // skips the row update.
            view!!.findViewById<View>(R.id.ivBottomIcon).visibility = View.VISIBLE
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The adapter is kept across view recreation, so only its click listener and the
        // RecyclerView binding are set again.
        if (adapter == null) {
            adapter = WrappedItemAdapter()
        }
        adapter!!.onClickListener = GiftItemClickHandler(this)
        view!!.findViewById<RecyclerView>(R.id.rvGifts).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@GiftsDialogFragment.adapter
        }
        view!!.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(
            ClickHandler(
                this
            )
        )
    }
}
