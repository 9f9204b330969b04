/*
 * Koin factory that builds DashboardViewModel from the scope's GetDashboardUseCase and
 * SelectDashboardUseCase bindings. Any parameters passed at injection are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.dashboard.DashboardViewModel
import app.usecase.GetDashboardUseCase
import app.usecase.SelectDashboardUseCase
import org.koin.core.scope.Scope

val PairDependentViewModelFactory = { scope: Scope, _: ParametersHolder ->
    DashboardViewModel(
        getDashboardUseCase = scope.get<GetDashboardUseCase>(),
        selectDashboardUseCase = scope.get<SelectDashboardUseCase>()
    )
}
