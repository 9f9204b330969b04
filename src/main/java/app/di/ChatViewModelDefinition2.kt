/*
 * Koin definition that builds a SearchSettingsViewModel, resolving the current-user and
 * profile-update use cases from the scope by their parameter types.
 */
package app.di

import app.searchsettings.SearchSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ChatViewModelDefinition2: Function2<Scope, ParametersHolder, SearchSettingsViewModel> =
    { scope, _ ->
        SearchSettingsViewModel(
            selectCurrentUserUseCase = scope.get(),
            updateUserProfileUseCase = scope.get()
        )
    }
