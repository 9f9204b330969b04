/*
 * Koin definition that builds MyProfileViewModel from four scope-resolved use cases: current user,
 * profile image update, profile video update and user file deletion.
 */
package app.di

import app.myprofile.MyProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val HomeViewModelDefinition: Function2<Scope, ParametersHolder, MyProfileViewModel> =
    { scope, _ ->
        MyProfileViewModel(
            selectCurrentUserUseCase = scope.get(),
            updateUserProfileImageUseCase = scope.get(),
            updateUserProfileVideoUseCase = scope.get(),
            deleteUserFileUseCase = scope.get()
        )
    }
