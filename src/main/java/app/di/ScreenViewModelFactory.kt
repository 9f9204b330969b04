/*
 * Koin definition that builds a DashboardViewModel from five use cases resolved from the scope,
 * passed in constructor order: get dashboard, select dashboard, select subscriptions, set next
 * special-offer date, fetch stored users. Each get throws at resolution time if its type has no
 * definition in the loaded modules.
 */
package app.di

import app.dashboard2.DashboardViewModel
import app.usecase.FetchStoredUsersUseCase
import app.usecase.GetDashboardUseCase
import app.usecase.SelectSubscriptionsUseCase
import app.usecase.SelectDashboardUseCase
import app.usecase.SetNextSpecialOfferDateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ScreenViewModelFactory: Function2<Scope, DefinitionParameters, DashboardViewModel> =
    {scope:Scope, parameters:DefinitionParameters ->
        DashboardViewModel(
            scope.get<GetDashboardUseCase>(),
            scope.get<SelectDashboardUseCase>(),
            scope.get<SelectSubscriptionsUseCase>(),
            scope.get<SetNextSpecialOfferDateUseCase>(),
            scope.get<FetchStoredUsersUseCase>()
        )
    }
