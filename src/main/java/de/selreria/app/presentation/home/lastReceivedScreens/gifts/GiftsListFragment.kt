/*
 * Shows received gifts as an endlessly scrolling list and handles the navigation requested by
 * GiftsListViewState. onViewReady resets the view model's paging fields, binds a FastItemAdapter
 * to rvGifts, and attaches a GiftsPageLoader and an event hook with profile and action handlers.
 * Each gifts page that reaches renderState is appended to the items already shown. Every delivered
 * page, even an empty one, schedules a delayed visibility update whose emptiness flag is taken
 * when the page is processed, not when the timer fires.
 */
package de.selreria.app.presentation.home.lastReceivedScreens.gifts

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
import de.selreria.app.domain.models.entities.getUserIds
import obnovex.SecondListItemDiffCallback
import app.ui.timerObservable
import app.lists.GiftsListViewModel
import app.lists.GiftsListViewState
import app.lists.GiftsPageLoader
import app.lists.GoToZalviTixScreenDirections
import app.lists.GoToUserProfileScreenDirections
import app.lists.GoToWebviewDialogDirections
import app.lists.RatingActionHandler
import app.lists.RatingProfileHandler
import app.blocking.RatingItem2 as RatingItem
import kotlinx.android.synthetic.main.fragment_gifts_list.*
import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel
import app.viewmodel.BaseViewModel

@TypeValue(R.layout.fragment_gifts_list)
class GiftsListFragment : BaseMenuFragment<GiftsListViewState, BaseViewModel<GiftsListViewState>>() {
    private var adapter: FastItemAdapter<RatingItem>? = null
    /**
     * Assigned in onViewReady, so it must not be read before that runs.
     */
    private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener

    val viewModel: GiftsListViewModel by lazy {
        getKoinViewModel<GiftsListViewModel>()
    }

    override fun getViewModel(): BaseViewModel<GiftsListViewState> {
        return viewModel
    }

    override fun renderState(viewState: GiftsListViewState) {
        // Because getContentIfNotHandled yields each page once, rendering the same state again
        // does not append the page twice.
        viewState.gifts?.getContentIfNotHandled()?.let { gifts ->
            adapter?.apply {
                // append the new page only if it is not empty
                if (gifts.isNotEmpty()) {
                    val newItems = gifts.map { RatingItem(it) }
                    // Example: with 20 items shown and a page of 10 gifts, the item list is set to
                    // the 30-item concatenation and diffed against the current 20 with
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
                        VisibilityConsumer(adapterItems.isEmpty(), this@GiftsListFragment)
                    )
                )
            }

            // Runs for every delivered page, whether or not it was empty.
            subscribeUsers(gifts.getUserIds())
        }
        viewState.goToUserProfileScreen?.getContentIfNotHandled()?.let {
            findNavController().navigate(GoToUserProfileScreenDirections(it))
        }
        viewState.goToZalviTixScreen?.getContentIfNotHandled()?.let {
            findNavController().navigate(GoToZalviTixScreenDirections(it))
        }
        viewState.gotoYouGiverUrl?.getContentIfNotHandled()?.let {
            findNavController().navigate(GoToWebviewDialogDirections(it))
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Paging restarts from page 0 each time the view is built, with lastSize set back to 150.
        viewModel.page = 0
        viewModel.lastSize = 150

        adapter = FastItemAdapter()

        rvGifts.layoutManager = LinearLayoutManager(requireContext())
        rvGifts.adapter = adapter

        endlessOnScrollListener = GiftsPageLoader(this)
        rvGifts.addOnScrollListener(endlessOnScrollListener)

        adapter?.apply {
            // The adapter was created a few lines above and no saved state has been restored yet,
            // so the list is empty and the page counter is reset here.
            if (adapterItems.isEmpty()) endlessOnScrollListener.resetPageCount()
            addEventHook(
                RatingItem.RatingEventHook(
                    RatingProfileHandler(this@GiftsListFragment),
                    RatingActionHandler(this@GiftsListFragment)
                )
            )
            // Runs after the event hook is added and restores the adapter's saved state on
            // recreation.
            withSavedInstanceState(savedInstanceState)
        }
    }

    override fun onViewDestroyed() {
    }
}
