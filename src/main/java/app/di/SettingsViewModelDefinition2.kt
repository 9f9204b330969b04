/*
 * Koin definition that returns a new SettingsViewModel with no dependencies, ignoring both the
 * scope and any parameters.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.welcome.SettingsViewModel

object SettingsViewModelDefinition2 : Function2<Scope, DefinitionParameters, SettingsViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): SettingsViewModel {
        return SettingsViewModel()
    }
}
