/*
 * Builds GetDashboardUseCase with app.api.ApiService from the resolving scope as its repository;
 * if that scope has no ApiService, Koin's get throws.
 */
package app.di

import app.api.ApiService
import app.usecase.GetDashboardUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDashboardUseCaseDefinition : Function2<Scope, ParametersHolder, GetDashboardUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDashboardUseCase = GetDashboardUseCase(
        repository = scope.get<ApiService>(),
    )
}
