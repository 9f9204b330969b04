/*
 * Holds MyAccountViewState for the account screen and changes it through reducers passed to
 * applyAction or to MyAccountStateConsumer. At construction it subscribes to the current-user
 * stream. A password or name change first sets showLoader, then runs its use case on the io
 * scheduler. It reports success, or a SetErrorReducer(error, 15), on the main thread. Deletion
 * takes two steps: requestDeleteAccount only raises the dialog flag, and
 * ConfirmDeleteAccountHandler later runs deleteUserUseCase.
 */
package app.presentation.myaccount

import app.rx.ObservableUtils
import io.reactivex.Observable.wrap as toObservable
import app.user.CurrentUserMapper
import app.usecase.ChangePasswordUseCase
import app.usecase.LoadFavoritesUseCase as DeleteUserUseCase
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateUserProfileUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.StateReducer
import app.common.Resource
import app.reducers2.SetErrorReducer
import de.selreria.app.domain.models.dataModels.ChangePasswordDataModel
import de.selreria.app.domain.models.dataModels.UpdateUserProfileDataModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.functions.Functions as a_2

class MyAccountViewModel(
    selectCurrentUserUseCase: SelectCurrentUserUseCase,
    val changePasswordUseCase: ChangePasswordUseCase,
    val updateUserProfileUseCase: UpdateUserProfileUseCase,
    val deleteUserUseCase: DeleteUserUseCase
) : BaseViewModel<MyAccountViewState>() {

    init {
        // toObservable is Observable.wrap, which adapts the use case's ObservableSource. Each
        // emitted user is mapped by CurrentUserMapper and handed to MyAccountStateConsumer with
        // argument 1.
        addDisposables(
            ObservableUtils.applySchedulers(
                toObservable(selectCurrentUserUseCase.execute()).map(CurrentUserMapper)
            ).subscribe(MyAccountStateConsumer(this, 1), a_2.ON_ERROR_MISSING, a_2.EMPTY_ACTION, a_2.emptyConsumer())
        )
    }

    override fun createInitialState(): MyAccountViewState {
        return MyAccountViewState()
    }

    /** Changes the password; the new one is sent as its own confirmation. */
    fun changePassword(currentPassword: String, password: String) {
        // The loader flag is applied before subscribing, so it is set even if the request fails at
        // once. Neither callback below resets showLoader.
        applyAction(MyAccountAction { it.copy(showLoader = Resource(true)) })
        // The request runs on Schedulers.io() and its result is observed on the Android main
        // thread, so both callbacks call applyAction from the main thread.
        addDisposables(
            changePasswordUseCase.execute(ChangePasswordDataModel(currentPassword, password, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { applyAction(MyAccountAction { it.copy(successChangePassword = Resource(true)) }) },
                    { error -> applyAction(SetErrorReducer(error, 15)) }
                )
        )
    }

    /** Saves the first and last name. */
    fun changeUserName(firstName: String, lastName: String) {
        applyAction(MyAccountAction { it.copy(showLoader = Resource(true)) })
        // On success the stored name joins first and last with one space, so "Jo" and "Smith" give
        // "Jo Smith". An empty last name leaves a trailing space.
        addDisposables(
            updateUserProfileUseCase.execute(UpdateUserProfileDataModel(firstName = firstName, lastName = lastName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { applyAction(MyAccountAction { it.copy(successChangeUserName = Resource("$firstName $lastName")) }) },
                    { error -> applyAction(SetErrorReducer(error, 15)) }
                )
        )
    }

    /** Asks the screen to confirm the account deletion (ConfirmDeleteAccountHandler does it). */
    fun requestDeleteAccount() {
        // Nothing is deleted here; only the dialog flag is raised.
        applyAction(MyAccountAction { it.copy(showDeleteAccountDialog = Resource(true)) })
    }

    /** One change of the my-account state. */
    class MyAccountAction(private val change: (MyAccountViewState) -> MyAccountViewState) :
        StateReducer<MyAccountViewState> {
        /**
         * Each action is a copy function over the data class, so fields the lambda does not touch
         * keep their old values.
         */
        override fun reduce(oldState: MyAccountViewState): MyAccountViewState = change(oldState)
    }
}
