package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import home.HomeViewModel

/**
 * Builds the tags screen's HomeViewModel with no dependencies.
 */
internal object PlainViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModel = HomeViewModel()
}
