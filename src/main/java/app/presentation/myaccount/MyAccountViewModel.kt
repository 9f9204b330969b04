package app.presentation.myaccount

import app.observable.ObservableUtils
import app.ui.toObservable
import app.user.CurrentUserMapper
import app.usecase.ChangePasswordUseCase
import app.usecase.DeleteUserUseCase
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateUserProfileUseCase
import app.viewmodel.BaseViewModel
import hi.a_2

class MyAccountViewModel(
    selectCurrentUserUseCase: SelectCurrentUserUseCase,
    val changePasswordUseCase: ChangePasswordUseCase,
    val updateUserProfileUseCase: UpdateUserProfileUseCase,
    val deleteUserUseCase: DeleteUserUseCase
) : BaseViewModel<MyAccountViewState>() {

    /**
     * Loading of the current user starts when the view model is built. Each mapped emission
     * reaches MyAccountStateConsumer with kind 1.
     */
    init {
        addDisposables(
            ObservableUtils.applySchedulers(
                toObservable(selectCurrentUserUseCase.execute()).s(CurrentUserMapper)
            ).w(MyAccountStateConsumer(this, 1), a_2.e, a_2.c_4, a_2.d)
        )
    }

    /**
     * Every field starts as null.
     */
    override fun createInitialState(): MyAccountViewState {
        return MyAccountViewState()
    }

}
