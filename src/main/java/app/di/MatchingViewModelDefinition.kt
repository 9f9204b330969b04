package app.di

import app.matching.MatchingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Reads no parameters; the six use cases resolve from the scope by the type each constructor
 * position declares.
 */
internal val MatchingViewModelDefinition: Function2<Scope, ParametersHolder, MatchingViewModel> =
    { scope, _ ->
        MatchingViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
