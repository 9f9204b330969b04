/*
 * Koin definition that creates a SettingsViewModel. Its only dependency,
 * SelectNotificationsUseCase, is resolved from the scope each time the definition runs.
 */
package app.di

import app.usecase.SelectNotificationsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import settings.SettingsViewModel

val ViewModelFactory: Function2<Scope, DefinitionParameters, SettingsViewModel> =
    { scope: Scope, _: DefinitionParameters ->
        SettingsViewModel(
            scope.get<SelectNotificationsUseCase>()
        )
    }
