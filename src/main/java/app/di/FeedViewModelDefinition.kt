/*
 * Builds a RentaRixViewModel with the current-user use case resolved from the Koin scope; no
 * parameters are read.
 */
package app.di

import app.rentarix.RentaRixViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FeedViewModelDefinition: Function2<Scope, ParametersHolder, RentaRixViewModel> =
    { scope, _ ->
        RentaRixViewModel(
            selectCurrentUserUseCase = scope.get()
        )
    }
