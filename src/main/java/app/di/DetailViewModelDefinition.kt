/*
 * Koin definition for PremiumItemsViewModel, wiring in the subscription-purchase and current-user
 * use cases resolved by type from the scope.
 */
package app.di

import app.premium.PremiumItemsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DetailViewModelDefinition: Function2<Scope, ParametersHolder, PremiumItemsViewModel> =
    { scope, _ ->
        PremiumItemsViewModel(
            buySubscriptionUseCase = scope.get(),
            selectCurrentUserUseCase = scope.get()
        )
    }
