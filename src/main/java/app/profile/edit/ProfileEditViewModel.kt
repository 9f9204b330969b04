/*
 * Drives the profile edit dialog. Each operation builds an Rx chain that yields actions or
 * reducers, moves threads with applySchedulers, and passes every item to ApplyActionConsumer
 * (imported as ProfileEditConsumer) bound to this view model. addDisposables keeps each
 * subscription. Creating the view model loads the current user once, while updateProfile and
 * loadBodies run only when called.
 */
package app.profile.edit

import io.reactivex.internal.operators.observable.ObservableJust as CallableSource
import io.reactivex.internal.operators.observable.ObservableMap as MappedObservable
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn as TransformedObservable
import app.viewstate.actions.SetUserAction
import app.rx.applySchedulers
import app.mappers.ResultMapper
import app.viewmodel.ApplyActionConsumer as ProfileEditConsumer
import app.viewstate.actions.ShowLoaderAction
import app.viewstate.actions.SetBodiesAction
import de.selreria.app.domain.models.entities.BodyModel
import app.reducers2.SetFlagReducer
import app.ui.takeFirst
import app.usecase.SelectBodiesUseCase
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateUserProfileUseCase
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.UpdateUserProfileDataModel
import io.reactivex.internal.functions.Functions

class ProfileEditViewModel(
    val updateUserProfileUseCase: UpdateUserProfileUseCase,
    val selectBodiesUseCase: SelectBodiesUseCase,
    selectCurrentUserUseCase: SelectCurrentUserUseCase,
) : BaseViewModel<MyProfileDialogViewState>() {

    init {
        // Uses only the first current-user emission, maps it, then applies it on the schedulers
        // set by applySchedulers.
        addDisposables(
            selectCurrentUserUseCase.execute()
                .takeFirst()
                .map { user -> SetUserAction(user) }
                .applySchedulers()
                .subscribe(
                    ProfileEditConsumer(this),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )
    }

    /**
     * Every field starts as null.
     */
    override fun createInitialState() = MyProfileDialogViewState()

    /**
     * ShowLoaderAction follows the update Completable via andThen, so it is emitted only after the
     * update succeeds. ObservableOnErrorReturn wraps the whole mapped chain, so a failed update
     * emits one replacement item from ResultMapper.PROFILE_DIALOG and the stream then completes
     * normally. Each call builds a new chain and a new ShowLoaderAction.
     */
    fun updateProfile(requestData: UpdateUserProfileDataModel) {
        // SetFlagReducer(3) (the loader) comes first. On completion a ShowLoaderAction is emitted;
        // an error becomes the dialog's error state.
        addDisposables(
            TransformedObservable(
                MappedObservable(
                    updateUserProfileUseCase.execute(
                        requestData
                    )
                        .andThen(CallableSource(ShowLoaderAction())),
                    ResultMapper.PASS
                ),
                ResultMapper.PROFILE_DIALOG
            )
                .startWith(SetFlagReducer(3))
                .applySchedulers()
                .subscribe(
                    ProfileEditConsumer(this),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )
    }

    /** Loads the body types; they arrive as bodies in the state. */
    fun loadBodies() {
        // There is no takeFirst here, so every emission from the bodies use case becomes a
        // SetBodiesAction. Each call adds another subscription alongside any earlier ones.
        addDisposables(
            selectBodiesUseCase.execute()
                .map { bodies -> SetBodiesAction(bodies as List<BodyModel>) }
                .applySchedulers()
                .subscribe(
                    ProfileEditConsumer(this),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )
    }
}
