/*
 * Shows subscription rows in a RecyclerView and fills them from the view state the view model
 * emits. onViewReady creates the adapter, registers its click handlers and starts the first load.
 * renderState handles each event whose content getContentIfNotHandled yields: it rebuilds the rows
 * in the order of subscriptionOrder, then sets amounts, status and the shopping flag depending on
 * whether a subscription with id 5 exists. While resumed, the fragment listens on the default
 * EventBus and reloads on every SubscriptionEvent.
 */
package de.selreria.app.presentation.home.premium.premiumServices

import adapter2.WrappedItemAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.TypeValue
import app.base.BaseClickFragment
import de.selreria.app.R
import app.ui.components.ProgressDialog
import app.events.SubscriptionEvent
import app.blocking.PremiumItem
import kotlinx.android.synthetic.main.fragment_premium_services.*
import app.ui.listeners.ClickHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.premium.dialog.PremiumOptionsDialogFragmentArgs
import app.premium.services.GoToRentaRixScreenDirections
import app.premium.services.PremiumInfoClickHandler
import app.premium.services.PremiumItemCounterClickHandler
import app.premium.services.PremiumOptionsClickHandler
import app.premium.services.PremiumServicesViewModel
import app.premium.services.PremiumServicesViewState
import app.viewmodel.BaseViewModel
import java.util.Date
import java.util.concurrent.TimeUnit

@TypeValue(R.layout.fragment_premium_services)
class PremiumServicesFragment : BaseClickFragment<PremiumServicesViewState, BaseViewModel<PremiumServicesViewState>>() {

    val viewModel: PremiumServicesViewModel by viewModel()
    /**
     * Assigned in onViewReady; renderState and the click handlers rely on it being set by then.
     */
    private lateinit var adapter: WrappedItemAdapter<PremiumItem>

    override fun onDestroyView() {
        super.onDestroyView()
        // The Koin view model outlives the view, so its loading flag is set back to true when the
        // view is torn down.
        viewModel.setLoading(true)
    }

    override fun getViewModel(): BaseViewModel<PremiumServicesViewState> = viewModel

    override fun getClickableView(): View = toolbar.backViewArea

    override fun renderState(data: PremiumServicesViewState) {
        val viewState = data as PremiumServicesViewState
        viewState.subscriptions?.getContentIfNotHandled()?.let {
            // Closes the dialogs registered through addDialog, including the progress dialog from
            // the showLoader branch below, once subscription data arrives.
            dismissDialogs()

            val allSubscriptions = it.subscriptions

            // Find subscription for ID 5 (premium subscription)
            val premiumSubscription = allSubscriptions.find { subscription -> subscription.id == 5 }

            adapter.clearItems()
            // Row index equals the id's position in subscriptionOrder, and every row starts with
            // its amount as text; an id with no matching subscription shows "0".
            adapter.setItems(subscriptionOrder.map { subId ->
                val priceRes = allSubscriptions.find { it.id == subId }?.amount ?: 0
                PremiumItem(subId, priceRes.toString(), true)
            })

            // Find position for subscription ID 5 in our ordered list
            val premiumPosition = subscriptionOrder.indexOf(5)

            // Update status for subscription ID 5
            if (premiumSubscription != null) {
                // The id 5 subscription must carry an expiration date, since the non-null
                // assertion throws otherwise.
                val expirationDate = premiumSubscription.expirationDate!!
                val millisUntilExpired = expirationDate.time - Date().time
                // Each unit wraps within the next larger one: 90,061,000 ms gives 1 day, 25 % 24 =
                // 1 hour, 1501 % 60 = 1 minute and 90061 % 60 = 1 second.
                val days = TimeUnit.MILLISECONDS.toDays(millisUntilExpired)
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilExpired) % 24
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilExpired) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilExpired) % 60
                adapter.getItemOrNull(premiumPosition)?.apply {
                    // Parts are not zero-padded, so the example above reads "1d 1:1:1h"; an
                    // already-passed expiration gives negative parts.
                    setAmount("${days}d ${hours}:${minutes}:${seconds}h")
                    shopping = false
                    status = getString(R.string.premium_info_premium_user)
                }
            } else {
                adapter.getItemOrNull(premiumPosition)?.apply {
                    shopping = true
                    status = getString(R.string.premium_info_free_user)
                }
            }

            // Update other subscriptions based on their position in the ordered list
            val withoutPrice = allSubscriptions.find { it.id == 4 }?.amount ?: 0
            // Id 4 sits at index 1 in subscriptionOrder.
            val withoutPricePosition = subscriptionOrder.indexOf(4)
            adapter.getItemOrNull(withoutPricePosition)?.apply {
                setAmount(withoutPrice.toString())
            }
            adapter.refreshItem(withoutPricePosition)
            
            val chatLimit = allSubscriptions.find { it.id == 2 }?.amount ?: 0
            val imageCreditsLimit = allSubscriptions.find { it.id == 1 }?.amount ?: 0
            val imageCreditsPaid = allSubscriptions.find { it.id == 3 }?.amount ?: 0
            
            // Update using positions from our ordered list
            val chatLimitPosition = subscriptionOrder.indexOf(2)
            // Id 2 is at index 4, id 1 at index 5 and id 3 at index 3; an id 5 subscription
            // switches all three rows to the unlimited text with shopping off, otherwise they show
            // their own amounts with shopping on.
            adapter.getItemOrNull(chatLimitPosition)?.apply {
                setAmount(if (premiumSubscription != null) getString(R.string.premium_unlimited) else chatLimit.toString())
                shopping = premiumSubscription == null
            }
            val imageCreditsFreePosition = subscriptionOrder.indexOf(1)
            adapter.getItemOrNull(imageCreditsFreePosition)?.apply {
                setAmount(if (premiumSubscription != null) getString(R.string.premium_unlimited) else imageCreditsLimit.toString())
                shopping = premiumSubscription == null
            }
            val imageCreditsPiadPosition = subscriptionOrder.indexOf(3)
            adapter.getItemOrNull(imageCreditsPiadPosition)?.apply {
                setAmount(if (premiumSubscription != null) getString(R.string.premium_unlimited) else imageCreditsPaid.toString())
                shopping = premiumSubscription == null
            }

            // Redraws every row once, after all the in-place changes to the items above.
            adapter.refreshItems()

        }


        viewState.timeLeftCount?.getContentIfNotHandled()?.let {
            adapter.getItemOrNull(0)
        }

        viewState.showLoader?.getContentIfNotHandled()?.let {
            // Registered with addDialog so that dismissDialogs in the subscriptions branch can
            // close it.
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }

        viewState.goToPremiumOptionsDialog?.getContentIfNotHandled()?.let {
            // Passes this event's content as the dialog's navigation argument.
            findNavController().navigate(R.id.premiumOptionsDialog, PremiumOptionsDialogFragmentArgs(it).toBundle())
        }

        viewState.goToRentaRixScreen?.getContentIfNotHandled()?.let {
            findNavController().navigate(GoToRentaRixScreenDirections(it))
        }

    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        getClickableView().setOnClickListener(ClickHandler(this))
        adapter = WrappedItemAdapter()
        rvSubscriptions.adapter = adapter
        rvSubscriptions.layoutManager = LinearLayoutManager(context)
        // With no item animator, rows refreshed by renderState update without change animations.
        rvSubscriptions.itemAnimator = null

        adapter.addClickHandler(PremiumOptionsClickHandler(this))
        adapter.addClickHandler(PremiumItemCounterClickHandler(this))
        adapter.addClickHandler(PremiumInfoClickHandler(this))

        // First load; later reloads come only from SubscriptionEvent.
        viewModel.loadSubscriptions()
    }

    override fun onViewDestroyed() {

    }

    override fun onPause() {
        super.onPause()
        // Registration only lasts from onResume to onPause, so this fragment does not receive a
        // SubscriptionEvent posted while it is paused.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onSubscriptionEvent(event: SubscriptionEvent) {
        // Reloading produces a new subscriptions event, which renderState turns into a full
        // rebuild of the rows.
        viewModel.loadSubscriptions()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Id 5 is the top row; id 6 gets only its price and is not adjusted afterwards.
     */
    private val subscriptionOrder = listOf(5, 4, 6, 3, 2, 1)
}
