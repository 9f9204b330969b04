/*
 * Starts loading on construction. The use case result is mapped to an action holding the tags,
 * switched by applySchedulers and handed to ActionConsumer, which applies it to this view model.
 */
package searchtags

import app.matching.MatchingActions
import app.rx.applySchedulers
import app.usecase.SelectTagsAndCategoriesUseCase
import app.callbacks.ActionConsumer
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.SearchTagsDataModel
import io.reactivex.internal.functions.Functions

/**
 * View model of the search-tags dialog: loads all tags and marks the ones [searchTagsDataModel]
 * already holds as selected (MatchingActions(searchTagsDataModel) → SetTagsAction).
 */
class PostRepository(
    searchTagsDataModel: SearchTagsDataModel,
    selectTagsAndCategoriesUseCase: SelectTagsAndCategoriesUseCase
) : BaseViewModel<SearchTagsViewState>() {

    override fun createInitialState(): SearchTagsViewState = SearchTagsViewState()

    init {
        // Errors go to RxJava's ON_ERROR_MISSING consumer, which reports them to the global error
        // handler as OnErrorNotImplementedException. Completion and subscription do nothing.
        addDisposables(
            selectTagsAndCategoriesUseCase.execute()
                .map(MatchingActions(searchTagsDataModel))
                .applySchedulers()
                .subscribe(
                    ActionConsumer(this),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )
    }
}
