/*
 * Shows received likes as an endlessly scrolling list and drives loaders, error dialogs and
 * navigation from LikesListViewState. onViewReady resets the view model's paging fields, binds a
 * FastItemAdapter to rvLikes, attaches a LikesPagingCallback and sets a LikeItemClickHandler.
 * renderState appends each delivered page to the items already shown. The fragment listens on the
 * default EventBus only between onResume and onPause. On subscription event id 3 it resubmits the
 * rating held in pendingRating, and on id 5 it empties the list and fetches likes again from the
 * start.
 */
package de.selreria.app.presentation.home.lastReceivedScreens.likes

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.TypeValue
import app.base.BaseMenuFragment
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import app.chat.VisibilityConsumer
import de.selreria.app.R
import de.selreria.app.domain.models.entities.RatingModel
import de.selreria.app.domain.models.entities.getUserIds
import app.ui.components.ProgressDialog
import obnovex.SecondListItemDiffCallback
import app.events.SubscriptionEvent
import extensions.logError
import app.ui.showFragmentErrorDialog
import app.ui.timerObservable
import app.blocking.RatingItem2 as RatingItem
import kotlinx.android.synthetic.main.fragment_likes_list.*
import app.likes.GoToUserProfileScreen as GoToUserProfileAction
import app.likes.LikeItemClickHandler
import app.likes.LikesListViewModel
import app.likes.LikesListViewState
import app.likes.LikesPagingCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel
import app.premium.dialog.PremiumOptionsDialogFragmentArgs
import app.viewmodel.BaseViewModel

@TypeValue(R.layout.fragment_likes_list)
class LikesListFragment : BaseMenuFragment<LikesListViewState, BaseViewModel<LikesListViewState>>() {
    private var adapter: FastItemAdapter<RatingItem>? = null
    private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener

    /**
     * Held until a SubscriptionEvent with id 3 arrives, then passed once to
     * viewModel.onRatingClicked and cleared, so a later id 3 event does nothing.
     */
    var pendingRating: RatingModel? = null

    val viewModel: LikesListViewModel by lazy {
        getKoinViewModel<LikesListViewModel>()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so events posted while the fragment is paused
        // are not handled by this fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onSubscriptionEvent(event: SubscriptionEvent) {
        logError("on subscription event: ${event.subscriptionId}")
        // Ids other than 3 and 5 are only logged.
        when (event.subscriptionId) {
            3 -> {
                if (pendingRating != null) {
                    viewModel.onRatingClicked(pendingRating!!)
                    pendingRating = null
                }
            }
            5 -> {
                // Clears the items, resets the scroll listener's page count and puts the view
                // model's paging fields back to the values onViewReady uses before fetchLikes
                // runs, so the reload fills an empty list from page 0.
                adapter!!.clear()
                endlessOnScrollListener.resetPageCount()
                viewModel.currentPage = 0
                viewModel.lastSize = 150
                viewModel.fetchLikes()
            }
        }
    }

    override fun getViewModel(): BaseViewModel<LikesListViewState> {
        return viewModel
    }

    override fun renderState(viewState: LikesListViewState) {
        viewState.showLoader?.getContentIfNotHandled()?.let {
            // The dialog is registered through addDialog, and the error and profile branches below
            // call dismissDialogs before showing their result.
            addDialog(requireContext().run {
                ProgressDialog.show(
                    this,
                    R.color.colorPrimary
                )
            })
        }
        viewState.showError?.getContentIfNotHandled()?.let {
            dismissDialogs()
            showFragmentErrorDialog(it)
        }
        viewState.likes?.getContentIfNotHandled()?.let { likes ->
            adapter?.apply {
                // append the new page only if it is not empty
                if (likes.isNotEmpty()) {
                    val newItems = likes.map { RatingItem(it) }
                    // Example: with 20 likes shown and a page of 10 arriving, the list becomes the
                    // 30-item concatenation and is diffed against the current 20 with
                    // SecondListItemDiffCallback.
                    FastAdapterDiffUtil.set(
                        itemAdapter,
                        adapterItems + newItems,
                        SecondListItemDiffCallback()
                    )
                }
                // toggle visibility for empty list screen on timeout
                addDisposables(
                    timerObservable(500).subscribe(
                        VisibilityConsumer(adapterItems.isEmpty(), this@LikesListFragment)
                    )
                )
            }

            subscribeUsers(likes.getUserIds())
        }
        viewState.goToUserProfileScreen?.getContentIfNotHandled()?.let {
            dismissDialogs()
            findNavController().navigate(GoToUserProfileAction(it))
        }
        viewState.showPremiumItemsDialog?.getContentIfNotHandled()?.let {
            // Opens the premium options dialog by destination id and passes a fixed string
            // argument in a bundle built by PremiumOptionsDialogFragmentArgs.
            findNavController().navigate(
                R.id.premiumOptionsDialog,
                PremiumOptionsDialogFragmentArgs("de.selreria.app.wholikedme").toBundle()
            )
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        viewModel.currentPage = 0
        viewModel.lastSize = 150

        adapter = FastItemAdapter()

        rvLikes.layoutManager = LinearLayoutManager(requireContext())
        rvLikes.adapter = adapter

        endlessOnScrollListener = LikesPagingCallback(this)
        rvLikes.addOnScrollListener(endlessOnScrollListener)

        adapter?.apply {
            // The adapter was created just above, so the list is empty here and the page counter
            // is reset.
            if (adapterItems.isEmpty()) endlessOnScrollListener.resetPageCount()
            onClickListener = LikeItemClickHandler(this@LikesListFragment)
            withSavedInstanceState(savedInstanceState)
        }
    }

    override fun onViewDestroyed() {
    }

}
