/*
 * Shows the purchase choices for one product family and starts the buy flow through the checkout
 * base class. The product id comes from the navigation arguments and picks the icon, title, the
 * three SKUs queried in getProductQuery and the three option rows built in onProductsLoaded, so
 * these three when blocks must list the same ids. Button clicks go to PremiumOptionsClickListener
 * with an index from 0 to 5. Purchases go to SpecialOfferViewModel, and its view state comes back
 * through render as events that navigate, show dialogs or finish the purchase.
 */
package de.selreria.app.presentation.home.premium.premiumOptions

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.events.SubscriptionEvent
import app.billing.SkuListBuilder
import app.norvetia.EmptyAction
import app.norvetia.PremiumInfoDialog
import app.premium.dialog.PremiumOptionsClickListener
import app.premium.dialog.PremiumOptionsDialogFragmentArgs
import app.premium.dialog.ReloadOnError
import app.premium.dialog.ReloadOnFailure
import specialoffer.SpecialOfferDialogViewState
import specialoffer.SpecialOfferViewModel
import app.ui.getProductType
import app.ui.showFragmentErrorDialog
import app.ui.styleGradientButton
import app.ui.styleLightPinkButton
import app.ui.timerObservable
import app.viewmodel.BaseViewModel
import app.checkout.BaseCheckoutFragment
import com.jakewharton.rxbinding3.view.clicks
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.PremiumItemDataModel
import kotlinx.android.synthetic.main.fragment_premium_options_dialog.*
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase
import util.ViewUtils

@TypeValue(R.layout.fragment_premium_options_dialog)
class PremiumOptionsDialogFragment :
    BaseCheckoutFragment<SpecialOfferDialogViewState>() {
    /**
     * Koin supplies this view model, and getPresenter returns it, so the base class and render
     * both work with this one instance.
     */
    val viewModel: SpecialOfferViewModel by viewModel()

    private val selectedProductId
        get(): String {
            // The value is read again from the arguments each time it is used, and
            // requireArguments throws if the fragment was created without a bundle.
            return PremiumOptionsDialogFragmentArgs.fromBundle(requireArguments()).selectedProduct
        }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // moreGroup and flMore have opposite visibility: for the premium3month id moreGroup is
        // gone and flMore is shown, and for every other id it is the other way round.
        moreGroup.visibility = if (selectedProductId != "de.selreria.app.premium3month") View.VISIBLE else View.GONE
        // This when has no else branch, so an unknown id leaves the icon, title and flMore as the
        // layout defines them.
        when (selectedProductId) {
            "de.selreria.app.chat" -> {
                ivPremiumIcon.setImageResource(R.drawable.ic_chat)
                flMore.isVisible = false
                tvTitle.setText(R.string.settings_screen_choose_chat_option)
            }
            "de.selreria.app.rose" -> {
                ivPremiumIcon.setImageResource(R.drawable.ic_rose)
                flMore.isVisible = false
                tvTitle.setText(R.string.settings_screen_choose_rose_option)
            }
            "de.selreria.app.wholikedme" -> {
                ivPremiumIcon.setImageResource(R.drawable.ic_like)
                flMore.isVisible = false
                tvTitle.setText(R.string.settings_screen_choose_like_option)
            }
            "de.selreria.app.premium3month" -> {
                ivPremiumIcon.setImageResource(R.drawable.ic_premium_mini)
                flMore.isVisible = true
                tvTitle.setText(R.string.settings_screen_choose_premium_option)
            }
            "de.selreria.app.superlike" -> {
                ivPremiumIcon.setImageResource(R.drawable.ic_superlike)
                flMore.isVisible = false
                tvTitle.setText(R.string.settings_screen_choose_super_like_option)
            }
        }

        btnPurchase.styleGradientButton()
        btnBack.styleLightPinkButton()
        btnMore.styleLightPinkButton()
        btnPurchaseMore.styleGradientButton()

        // Each index given to PremiumOptionsClickListener tells it which control fired. The
        // subscriptions go through addDisposables so that they are tied to the base class's
        // disposable handling instead of being kept here.
        addDisposables(
            btnBack.clicks().subscribe(PremiumOptionsClickListener(this, 0)),
            flMore.clicks().subscribe(PremiumOptionsClickListener(this, 1)),
            btnPurchase.clicks().subscribe(PremiumOptionsClickListener(this, 2)),
            btnMore.clicks().subscribe(PremiumOptionsClickListener(this, 3)),
            btnPurchaseMore.clicks().subscribe(PremiumOptionsClickListener(this, 4))
        )
    }

    /**
     * The three SKUs asked for here must be the same ones onProductsLoaded reads back with getSku.
     * For example, the chat id queries chat, chat3 and chat10.
     */
    override fun getProductQuery() = SkuListBuilder().apply {
        val skus = when (selectedProductId) {
            "de.selreria.app.chat" -> {
                listOf(
                    "de.selreria.app.chat",
                    "de.selreria.app.chat3",
                    "de.selreria.app.chat10"
                )
            }
            "de.selreria.app.rose" -> {
                listOf(
                    "de.selreria.app.rose",
                    "de.selreria.app.rose3",
                    "de.selreria.app.rose10"
                )
            }
            "de.selreria.app.wholikedme" -> {
                listOf(
                    "de.selreria.app.wholikedme",
                    "de.selreria.app.wholikedme5",
                    "de.selreria.app.wholikedme10"
                )
            }
            "de.selreria.app.premium3month" -> {
                // The premium3month id does not query itself; it maps to the day, week and month
                // premium SKUs.
                listOf(
                    "de.selreria.app.premium_1day",
                    "de.selreria.app.premium_1week",
                    "de.selreria.app.premium_1_month"
                )
            }
            "de.selreria.app.superlike" -> {
                listOf(
                    "de.selreria.app.superlike",
                    "de.selreria.app.superlike5",
                    "de.selreria.app.superlike10"
                )
            }
            else -> {
                // An id that is not listed gives an empty query, so no prices load for it.
                emptyList()
            }
        }
        // All SKUs are registered under the "inapp" product type, including the premium periods.
        putSkus("inapp", skus)
    }

    override fun onPurchased(purchase: Purchase) {
        // The completed store purchase is handed to the view model, which reports the result back
        // through successPurchase or showError in render.
        viewModel.purchaseSubscription(purchase)
    }

    fun getHeaderBackground(): Int {
        // Returns a drawable resource id for the popup header.
        return R.drawable.bg_edit_popup_header
    }

    private fun subscribeDelayed() {
        // The timer is started with 0 and its emission goes to the listener with index 5. The
        // result is kept with the other disposables.
        addDisposables(
            timerObservable(0).subscribe(PremiumOptionsClickListener(this, 5))
        )
    }

    override fun onProductsLoaded(inventory: Inventory.Product) {
        // This runs before the supported check, so the timer starts even when the store reports
        // the product type as unsupported.
        subscribeDelayed()
        if (!inventory.supported) {
            // If billing is unsupported, the options view is hidden and no rows are built.
            premiumOptionsView.visibility = View.GONE
            return
        }

        // If inAppProducts is null, setPremiumOptions is never called and the options view keeps
        // whatever it showed before.
        val catalog = inAppProducts

        catalog?.let {
            // Each branch builds one row per SKU from getProductQuery, in the same order. The
            // price comes from ViewUtils.formatPrice applied to the SKU that getSku returns for
            // that id.
            val options = when (selectedProductId) {
                "de.selreria.app.chat" -> {
                    // The titles are the bundle counts, 1, 3 and 10. The single-item row uses its
                    // own description string, and the larger bundles share the plural one.
                    listOf(
                        PremiumItemDataModel(
                            productId = "de.selreria.app.chat",
                            title = "1",
                            description = requireContext().getString(R.string.dashboard_screen_chat_title_ds),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.chat"))
                        ),
                        PremiumItemDataModel(
                            productId = "de.selreria.app.chat3",
                            title = "3",
                            description = requireContext().getString(R.string.premium_info_chats),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.chat3"))
                        ),
                        PremiumItemDataModel(
                            productId = "de.selreria.app.chat10",
                            title = "10",
                            description = requireContext().getString(R.string.premium_info_chats),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.chat10"))
                        )
                    )
                }
                "de.selreria.app.rose" -> {
                    listOf(
                        PremiumItemDataModel(
                            productId = "de.selreria.app.rose",
                            title = "1",
                            description = requireContext().getString(R.string.gifts_rose_title),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.rose"))
                        ),
                        PremiumItemDataModel(
                            productId = "de.selreria.app.rose3",
                            title = "3",
                            description = requireContext().getString(R.string.premium_info_roses),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.rose3"))
                        ),
                        PremiumItemDataModel(
                            productId = "de.selreria.app.rose10",
                            title = "10",
                            description = requireContext().getString(R.string.premium_info_roses),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.rose10"))
                        )
                    )
                }
                "de.selreria.app.wholikedme" -> {
                    listOf(
                        PremiumItemDataModel(
                            productId = "de.selreria.app.wholikedme",
                            title = "1",
                            description = requireContext().getString(R.string.premium_info_who_like_me),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.wholikedme"))
                        ),
                        PremiumItemDataModel(
                            productId = "de.selreria.app.wholikedme5",
                            title = "5",
                            description = requireContext().getString(R.string.premium_info_who_like_me_many),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.wholikedme5"))
                        ),
                        PremiumItemDataModel(
                            productId = "de.selreria.app.wholikedme10",
                            title = "10",
                            description = requireContext().getString(R.string.premium_info_who_like_me_many),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.wholikedme10"))
                        )
                    )
                }
                "de.selreria.app.premium3month" -> {
                    // The premium titles join "1 " with the localized unit. For example, if
                    // premium_info_day resolves to "Day", the title is "1 Day".
                    listOf(
                        PremiumItemDataModel(
                            productId = "de.selreria.app.premium_1day",
                            title = "1 ${requireContext().getString(R.string.premium_info_day)}",
                            description = requireContext().getString(R.string.premium_info_premium),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.premium_1day"))
                        ),
                        PremiumItemDataModel(
                            productId = "de.selreria.app.premium_1week",
                            title = "1 ${requireContext().getString(R.string.premium_info_week)}",
                            description = requireContext().getString(R.string.premium_info_premium),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.premium_1week"))
                        ),
                        PremiumItemDataModel(
                            productId = "de.selreria.app.premium_1_month",
                            title = "1 ${requireContext().getString(R.string.premium_info_month)}",
                            description = requireContext().getString(R.string.premium_info_premium),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.premium_1_month"))
                        )
                    )
                }
                "de.selreria.app.superlike" -> {
                    listOf(
                        PremiumItemDataModel(
                            productId = "de.selreria.app.superlike",
                            title = "1",
                            description = requireContext().getString(R.string.premium_info_superlike),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.superlike"))
                        ),
                        PremiumItemDataModel(
                            productId = "de.selreria.app.superlike5",
                            title = "5",
                            description = requireContext().getString(R.string.premium_info_superlikes),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.superlike5"))
                        ),
                        PremiumItemDataModel(
                            productId = "de.selreria.app.superlike10",
                            title = "10",
                            description = requireContext().getString(R.string.premium_info_superlikes),
                            price = ViewUtils.formatPrice(catalog.getSku("de.selreria.app.superlike10"))
                        )
                    )
                }
                else -> {
                    // The same unknown id that got an empty query gets an empty list here, so the
                    // view is handed no rows.
                    emptyList()
                }
            }

            // The options view receives exactly the list built above and holds the user's
            // selection, which render and popBackAndPostSelection read later.
            premiumOptionsView.setPremiumOptions(options)
        }
    }

    override fun getPresenter(): BaseViewModel<SpecialOfferDialogViewState> {
        return viewModel
    }

    override fun render(viewState: SpecialOfferDialogViewState) {
        // The declared parameter type already matches, so this cast never changes the type.
        viewState as SpecialOfferDialogViewState

        // Each event is acted on only when getContentIfNotHandled returns content.
        viewState.showMainLoader?.getContentIfNotHandled()?.let {
            // Only this branch touches the progress bar, and it only shows it; render never hides
            // it.
            if (!flProgressBar.isVisible)
                flProgressBar.isVisible = true
        }

        viewState.showError?.getContentIfNotHandled()?.let { error ->
            subscribeDelayed()
            showFragmentErrorDialog(error)
            val product = premiumOptionsView.getSelectedProduct()
            // handleBillingError needs a selected row; if nothing is selected, only the error
            // dialog is shown.
            product?.let {
                handleBillingError(product, error)
            }
        }

        // processPurchase receives both reload handlers bound to this fragment.
        viewState.successPurchase?.getContentIfNotHandled()?.let {
            subscribeDelayed()
            // The same timer restart happens here before the purchase is processed.
            processPurchase(it, ReloadOnError(this@PremiumOptionsDialogFragment), ReloadOnFailure(this))
        }

        viewState.goToPremiumInfoDialog?.getContentIfNotHandled()?.let {
            // The info dialog is built with EmptyAction and the value 5, and it is shown over this
            // fragment without navigating.
            PremiumInfoDialog(
                requireContext(),
                EmptyAction,
                5
            ).show()
        }

        viewState.successPrepareProduct?.getContentIfNotHandled()?.let {
            // Navigates to the premiumOptionsDialog destination again, with the product id from
            // the event as the new selectedProduct argument.
            findNavController().navigate(
                R.id.premiumOptionsDialog,
                PremiumOptionsDialogFragmentArgs(it).toBundle()
            )
        }
    }

    companion object {
        /**
         * Holds the fixed value 0.
         */
        const val DEFAULT_POSITION = 0

        // Closes this dialog (and the items dialog beneath it, if shown) and publishes the chosen product.
        fun popBackAndPostSelection(fragment: PremiumOptionsDialogFragment) {
            // After the first pop, the current destination is checked. The second pop happens only
            // if the items dialog is now on top, so any other screen stays where it is.
            fragment.findNavController().popBackStack()
            if (fragment.findNavController().currentDestination?.id == R.id.premiumItemsDialog) {
                fragment.findNavController().popBackStack()
            }
            // The selection is read from this fragment's options view after popping. If no row is
            // selected, no SubscriptionEvent is posted.
            val product = fragment.premiumOptionsView.getSelectedProduct()
            product?.let {
                // Subscribers get the product type from getProductType instead of the raw product
                // id.
                EventBus.getDefault().post(SubscriptionEvent(product.getProductType()))
            }
        }
    }
}
