/*
 * Koin factory that builds GetRadarUsersUseCase with the scope's ApiService as its repository.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.api.ApiService
import app.usecase.GetRadarUsersUseCase
import org.koin.core.scope.Scope

val ApiDependentFactory6 = { scope: Scope, _: ParametersHolder ->
    GetRadarUsersUseCase(
        repository = scope.get<ApiService>()
    )
}
