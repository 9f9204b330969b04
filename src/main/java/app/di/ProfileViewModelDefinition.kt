/*
 * Builds a PremiumServicesViewModel from the scope's Gson instance and the get-all-subscriptions
 * use case, both resolved by type.
 */
package app.di

import app.premium.services.PremiumServicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ProfileViewModelDefinition: Function2<Scope, ParametersHolder, PremiumServicesViewModel> =
    { scope, _ ->
        PremiumServicesViewModel(
            gson = scope.get(),
            getAllSubscriptionsUseCase = scope.get()
        )
    }
