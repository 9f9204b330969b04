/*
 * Koin definition for ProfileEditViewModel, resolving the profile-update, bodies-selection and
 * current-user use cases from the scope by their parameter types.
 */
package app.di

import app.profile.edit.ProfileEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SettingsViewModelDefinition: Function2<Scope, ParametersHolder, ProfileEditViewModel> =
    { scope, _ ->
        ProfileEditViewModel(
            updateUserProfileUseCase = scope.get(),
            selectBodiesUseCase = scope.get(),
            selectCurrentUserUseCase = scope.get()
        )
    }
