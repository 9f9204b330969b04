package app.di

import al.ParametersHolder
import app.api.ApiService
import app.usecase.GetRadarUsersUseCase
import cl.Scope

/**
 * Ignores its parameters; the only dependency is the scope's ApiService.
 */
val ApiDependentFactory6 = { scope: Scope, _: ParametersHolder ->
    GetRadarUsersUseCase(
        service = scope.get<ApiService>()
    )
}
