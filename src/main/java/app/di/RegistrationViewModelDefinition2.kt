/*
 * Koin definition for MyAccountViewModel, resolving four use cases from the scope: current user,
 * password change, profile update and user deletion.
 */
package app.di

import app.presentation.myaccount.MyAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RegistrationViewModelDefinition2: Function2<Scope, ParametersHolder, MyAccountViewModel> =
    { scope, _ ->
        MyAccountViewModel(
            selectCurrentUserUseCase = scope.get(),
            changePasswordUseCase = scope.get(),
            updateUserProfileUseCase = scope.get(),
            deleteUserUseCase = scope.get()
        )
    }
