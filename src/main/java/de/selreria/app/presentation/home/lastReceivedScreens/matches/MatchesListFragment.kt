/*
 * Shows a paged list of matched users, appending each page that the view model delivers and
 * switching between the list and an empty-state text. onViewReady resets the view model's paging,
 * builds the adapter and attaches a MatchesPageLoader scroll listener that asks for further pages.
 * If nothing is shown yet, it requests the first page itself. renderState merges new items through
 * a diff, updates visibility after a short timer, passes the user ids to subscribeUsers and
 * navigates to a profile when the state names one.
 */
package de.selreria.app.presentation.home.lastReceivedScreens.matches

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import adapter2.WrappedItemAdapter
import annotations.TypeValue
import app.base.BaseMenuFragment
import de.selreria.app.R
import de.selreria.app.domain.models.entities.getUserIds
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil as DiffUtils
import obnovex.ListItemDiffCallback
import app.blocking.MatchItem2 as MatchItem
import app.viewmodel.BaseViewModel
import kotlinx.android.synthetic.main.fragment_matches_list.*
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener as EndlessOnScrollListener
import matches.GoToUserProfileDirections
import matches.MatchItemClickHandler
import matches.MatchesListViewModel
import matches.MatchesListViewState
import matches.MatchesPageLoader
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.timerObservable

@TypeValue(R.layout.fragment_matches_list)
class MatchesListFragment : BaseMenuFragment<MatchesListViewState, BaseViewModel<MatchesListViewState>>() {

    val viewModel: MatchesListViewModel by viewModel()
    lateinit var endlessOnScrollListener: EndlessOnScrollListener
    private var adapter: WrappedItemAdapter<MatchItem>? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getViewModel(): BaseViewModel<MatchesListViewState> = viewModel

    override fun onViewDestroyed() {
    }

    override fun renderState(state: MatchesListViewState) {
        // A null data field skips the merge, the visibility update and subscribeUsers together.
        state.matchedUsers?.data?.apply {
            adapter?.let { adapter ->
                if (isNotEmpty()) {
                    val oldItems = adapter.adapterItems
                    val newItems = map { matchModel -> MatchItem(matchModel) }
                    // Loaded pages are appended to the items already shown
                    val result = DiffUtils.calculateDiff(adapter.itemAdapter, oldItems + newItems, ListItemDiffCallback())
                    DiffUtils.set(adapter.itemAdapter, result)
                }
                // Captured at render time, so the delayed lambda uses the item count from this
                // state.
                val emptyMatchAndImage = adapter.adapterItems.isEmpty()
                // The 500 ms timer delays the list/empty swap, and the subscription is handed to
                // addDisposables.
                addDisposables(timerObservable(500L).subscribe {
                    if (emptyMatchAndImage) {
                        tvEmpty.visibility = View.VISIBLE
                        rvMatches.visibility = View.GONE
                    } else {
                        rvMatches.visibility = View.VISIBLE
                        tvEmpty.visibility = View.GONE
                    }
                })
            }
            // Runs whenever data is present, even if the adapter is still null.
            this.getUserIds().let { ids -> subscribeUsers(ids) }
        }

        state.goToUserProfileScreen?.data?.let { model ->
            val directions = GoToUserProfileDirections(model)
            findNavController().navigate(directions)
        }
    }

    override fun onViewReady(savedInstance: Bundle?) {
        // The page counter goes back to zero on every view creation, so paging restarts with the
        // first page.
        viewModel.currentPage = INITIAL_VALUE
        viewModel.pageSize   = 150
        adapter = WrappedItemAdapter()
        rvMatches.layoutManager = LinearLayoutManager(requireContext())
        rvMatches.adapter = adapter
        endlessOnScrollListener = MatchesPageLoader(this)
        rvMatches.addOnScrollListener(endlessOnScrollListener)
        // withSavedInstanceState runs only after this check, so the check sees the newly created adapter
        // before any items are restored.
        if (adapter?.adapterItems?.isEmpty() == true) {
            // Uses the listener's own page counter as the page to load.
            endlessOnScrollListener.onLoadMore(endlessOnScrollListener.currentPage)
        }
        adapter?.onClickListener = MatchItemClickHandler(this)
        adapter?.withSavedInstanceState(savedInstance)
    }
}
