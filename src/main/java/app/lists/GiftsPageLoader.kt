/*
 * Loads the next page of received ratings when the list scrolls near its end, and stops requesting
 * once a short page has come back. Each request asks for 150 items at an offset of the view
 * model's page counter times 150. The result passes through scheduler setup, logging, an error
 * fallback and a filter mapper. The resulting subscription is handed to the view model.
 */
package app.lists

import app.api.ApiService
import app.api.ChatResultMapper
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.presentation.home.lastReceivedScreens.gifts.GiftsListFragment
import app.mappers.TagCategoryCounter
import de.selreria.app.domain.models.entities.RatingModel
import io.reactivex.functions.Function
import app.rx.ObservableUtils
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener as BaseGiftsLoader
import rating.RatingsUpdate
import app.ui.logSingleAction

class GiftsPageLoader(val fragment: GiftsListFragment) : BaseGiftsLoader() {

    override fun onLoadMore(page: Int) {

        // a page with fewer than 150 items was the last one
        if (fragment.viewModel.lastSize < 150) {
            // Instead of a request, an empty RatingsUpdate is applied to the view model.
            fragment.viewModel.applyAction(RatingsUpdate(emptyList()))
            return
        }

        // Example: with page 2 the request covers items 300 to 449. The cast throws
        // ClassCastException unless the use case's repository is an ApiService.
        val disposable = ObservableUtils.applySchedulers(
            (fragment.viewModel.getGiftsUseCase.repository as ApiService)
                .fetchReceivedRatings(GetItemsDataModel(fragment.viewModel.page * 150, 150))
                .logSingleAction("get gifts")
                .doOnNext(ListSizeConsumer(fragment.viewModel, 0))
                .onErrorReturn(TagCategoryCounter.EMPTY_ON_ERROR as Function<Throwable, List<RatingModel>>)
                .map(ChatResultMapper.FILTER_MAPPER)
        ).subscribe(ListSizeConsumer(fragment.viewModel, 1))

        // Hands the subscription to the view model so it is tracked with the view model's other
        // disposables.
        fragment.viewModel.addDisposables(disposable)


    }
}
