/*
 * Endless-scroll listener that fetches matches 150 at a time through the fragment's view model and
 * feeds each result to SetMatchesReducer. The paging position is kept in the view model's
 * currentPage and pageSize, and the listener's page argument is not used.
 */
package matches

import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.presentation.home.lastReceivedScreens.matches.MatchesListFragment
import app.ui.logSingleAction
import matches2.SetMatchesReducer
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener as BaseGiftsLoader
import app.rx.applySchedulers

class MatchesPageLoader(val fragment: MatchesListFragment) : BaseGiftsLoader() {

    override fun onLoadMore(page: Int) {
        fragment.viewModel.let { vm ->
            // a full last page means there may be more to load
            if (vm.pageSize >= 150) {
                // For example, with currentPage 2 the request skips 300 items and takes 150. A
                // failed request is turned into an empty list before it reaches the reducer.
                vm.addDisposables(vm.getMatchedUsersUseCase.repository.fetchMatches(
                        GetItemsDataModel(
                                skip = vm.currentPage * 150,
                                take = 150
                        )
                ).logSingleAction("get matched users")
                        .doOnNext {
                            // This runs only on success, so an error leaves currentPage unchanged.
                            // A reply of 90 items sets pageSize to 90, which stops further
                            // requests.
                            vm.currentPage++
                            vm.pageSize = it.size
                        }
                        .onErrorReturn { emptyList() }
                        .applySchedulers()
                        .subscribe {
                            vm.applyAction(SetMatchesReducer(it))
                        })
            } else {
                // After a short page, each later scroll trigger applies an empty list instead of
                // sending a request.
                vm.applyAction(SetMatchesReducer(emptyList()))
            }
        }
    }
}
