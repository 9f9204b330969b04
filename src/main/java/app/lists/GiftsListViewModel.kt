/*
 * Supplies the gift list view state and the paging counters that the page loader reads.
 */
package app.lists

import app.usecase.GetGiftsUseCase
import app.viewmodel.BaseViewModel

class GiftsListViewModel(
    val getGiftsUseCase: GetGiftsUseCase
) : BaseViewModel<GiftsListViewState>() {

    var page = 0
    /**
     * Starts at 150 so the loader's size check lets the first page request through.
     */
    var lastSize = 150

    override fun createInitialState() = GiftsListViewState()

}
