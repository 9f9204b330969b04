package home

import app.callbacks.ActionConsumer
import app.common.Resource
import app.matching.MatchingActions
import app.rx.applySchedulers
import app.usecase.SelectCurrentUserUseCase
import app.usecase.SelectTagsAndCategoriesUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.dataModels.TagCategoryDataModel
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * View model of the "my tags" screen. Built without arguments (app.di.PlainViewModelDefinition);
 * its use cases come from Koin. Loads the tags and categories, then marks the current user's tags
 * (MatchingActions(selectCurrentUserUseCase) → SetTagCategoriesAction).
 */
class HomeViewModel : BaseViewModel<HomeViewState>(), KoinComponent {

    private val selectTagsAndCategoriesUseCase: SelectTagsAndCategoriesUseCase by inject()
    private val selectCurrentUserUseCase: SelectCurrentUserUseCase by inject()

    override fun createInitialState(): HomeViewState = HomeViewState()

    init {
        @Suppress("UNCHECKED_CAST")
        addDisposables(
            selectTagsAndCategoriesUseCase.execute()
                .flatMap { tags -> MatchingActions(selectCurrentUserUseCase).apply(tags) as Observable<Any> }
                .applySchedulers()
                .subscribe(
                    ActionConsumer(this),
                    { error -> applyAction(HomeAction { it.copy(error = Resource(error)) }) }
                )
        )
    }

    /** Opens the tapped category for editing. */
    fun selectCategory(category: TagCategoryDataModel) {
        applyAction(HomeAction { it.copy(selectedCategory = Resource(category)) })
    }

    /** One change of the "my tags" state. */
    class HomeAction(private val change: (HomeViewState) -> HomeViewState) : StateReducer<HomeViewState> {
        override fun reduce(oldState: HomeViewState): HomeViewState = change(oldState)
    }
}
