/*
 * Koin definition that builds a SelectDashboardUseCase around the ApiService resolved from the
 * current scope. It never reads the definition parameters.
 */
package app.di

import app.api.ApiService
import app.usecase.SelectDashboardUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val PrimaryFactory: Function2<Scope, DefinitionParameters, SelectDashboardUseCase> =
    {scope:Scope, parameters:DefinitionParameters ->
        SelectDashboardUseCase(
            scope.get<ApiService>()
        )
    }
