/*
 * Drives the search-settings screen state. Construction subscribes to the current user and applies
 * it to the state through an action consumer. reloadUser fetches the user again and hands it,
 * mapped by TagCategoryCounter.FULL_CATEGORY_COUNT, to a VisibilityConsumer. updateUserProfile
 * saves on an io thread and turns failures into a state reducer on the main thread. Each
 * subscription is passed to addDisposables.
 */
package app.searchsettings

import app.chat.VisibilityConsumer
import app.mappers.IndexedTagMapper
import app.mappers.TagCategoryCounter
import app.ui.takeFirst
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateUserProfileUseCase
import app.viewmodel.BaseViewModel
import app.reducers2.SetErrorReducer
import de.selreria.app.domain.models.dataModels.UpdateUserProfileDataModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.viewmodel.ApplyActionConsumer as SearchSettingsConsumer
import app.rx.applySchedulers as asObservable

class SearchSettingsViewModel(
    private val selectCurrentUserUseCase: SelectCurrentUserUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
) : BaseViewModel<SearchSettingsViewState>() {

    override fun createInitialState(): SearchSettingsViewState = SearchSettingsViewState()

    init {
        // Runs once at construction. The user passes through IndexedTagMapper (a SetUserAction)
        // before SearchSettingsConsumer applies it.
        addDisposables(
            selectCurrentUserUseCase
                .execute()
                .takeFirst()
                .map(IndexedTagMapper.SET_USER_ACTION)
                .asObservable()
                .subscribe(SearchSettingsConsumer(this))
        )
    }

    /**
     * Unlike init, the map here comes after asObservable rather than before it. The showError flag
     * is passed to VisibilityConsumer together with this view model.
     */
    fun reloadUser(showError: Boolean) {
        addDisposables(
            selectCurrentUserUseCase
                .execute()
                .takeFirst()
                .asObservable()
                .map(TagCategoryCounter.FULL_CATEGORY_COUNT)
                .subscribe(VisibilityConsumer(showError, this))
        )
    }

    /** Saves the search settings; a refusal (e.g. 4033, premium needed) goes to showError. */
    fun updateUserProfile(model: UpdateUserProfileDataModel) {
        // The success callback is empty, so only a failure changes state. It is applied as
        // SetErrorReducer with the code 16, on the main thread because of observeOn.
        addDisposables(
            updateUserProfileUseCase.execute(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { error -> applyAction(SetErrorReducer(error, 16)) })
        )
    }
}
