package matches

import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.presentation.home.lastReceivedScreens.matches.MatchesListFragment
import extensions.withRequestName
import matches2.SetMatchesReducer
import matchitems.MatchItem
import pagination.BaseGiftsLoader
import rx.applySchedulers

class MatchesPageLoader(val fragment: MatchesListFragment) : BaseGiftsLoader() {

    override fun loadPage(page: Int) {
        fragment.getViewModel().let { vm ->
            // a full last page means there may be more to load
            if (vm.pageSize >= 150) {
                // Offset is the page count times the page size, e.g. currentPage 2 requests items
                // 300 to 449.
                vm.addDisposables(vm.getMatchedUsersUseCase.repository.getMatchedUsers(
                        GetItemsDataModel(
                                offset = vm.currentPage * 150,
                                pageSize = 150
                        )
                ).withRequestName("get matched users")
                        .doOnNext {
                            // Counters change only on success, so a failed request leaves them as
                            // they were and the next call asks for the same page again.
                            vm.currentPage++
                            vm.pageSize = it.size
                        }
                        .map { matches -> matches.map { MatchItem(it) } }
                        .onErrorReturn { emptyList() }
                        .applySchedulers()
                        .subscribe {
                            vm.applyAction(SetMatchesReducer(it))
                        })
            } else {
                // Once a page comes back with fewer than 150 items, every later call just emits an
                // empty list.
                vm.applyAction(SetMatchesReducer(emptyList()))
            }
        }
    }
}
