/*
 * Koin definition that returns a new LoaderViewModel with no dependencies, ignoring the scope and
 * parameters.
 */
package app.di

import startslider.LoaderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoaderViewModelDefinition : Function2<Scope, DefinitionParameters, LoaderViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): LoaderViewModel {
        return LoaderViewModel()
    }
}
