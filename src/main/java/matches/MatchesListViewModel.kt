/*
 * View model for the matches list; MatchesPageLoader reads and advances its paging fields.
 */
package matches

import app.usecase.GetMatchedUsersUseCase
import app.viewmodel.BaseViewModel

class MatchesListViewModel(
        val getMatchedUsersUseCase: GetMatchedUsersUseCase) : BaseViewModel<MatchesListViewState>() {

    override fun createInitialState(): MatchesListViewState = MatchesListViewState()

    /**
     * Index of the next page to fetch. pageSize starts at 150, so the first load passes the
     * full-page check.
     */
    var currentPage = 0
    // size of the last loaded page
    var pageSize = 150
}
