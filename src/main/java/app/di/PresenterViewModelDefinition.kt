/*
 * Koin definition that returns a new ElleLinViewModel with no dependencies, ignoring both scope
 * and parameters.
 */
package app.di

import ellelin.ElleLinViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PresenterViewModelDefinition : Function2<Scope, DefinitionParameters, ElleLinViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): ElleLinViewModel {
        return ElleLinViewModel()
    }
}
