package app.searchsettings

import app.chat.VisibilityConsumer
import app.mappers.IndexedTagMapper
import app.mappers.TagCategoryCounter
import app.ui.takeFirst
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateUserProfileUseCase
import app.viewmodel.BaseViewModel
import schedulers.asObservable

class SearchSettingsViewModel(
    private val selectCurrentUserUseCase: SelectCurrentUserUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
) : BaseViewModel<SearchSettingsViewState>() {

    override fun createInitialState(): SearchSettingsViewState = SearchSettingsViewState()

    init {
        // Runs once at construction. The user passes through IndexedTagMapper before
        // SearchSettingsConsumer, which gets 1 as its second argument.
        addDisposables(
            selectCurrentUserUseCase
                .execute()
                .takeFirst()
                .map(IndexedTagMapper)
                .asObservable()
                .subscribe(SearchSettingsConsumer(this, 1))
        )
    }

    /**
     * Unlike init, map runs after asObservable here, and results go to VisibilityConsumer with
     * showError. Each call adds another subscription.
     */
    fun reloadUser(showError: Boolean) {
        addDisposables(
            selectCurrentUserUseCase
                .execute()
                .takeFirst()
                .asObservable()
                .map(TagCategoryCounter)
                .subscribe(VisibilityConsumer(showError, this))
        )
    }
}
