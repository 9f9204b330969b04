package app.di

import al.ParametersHolder
import app.api.ApiService
import app.usecase.ClearSessionUseCase
import cl.Scope

/**
 * Ignores its parameters; the only dependency is the scope's ApiService.
 */
val ApiDependentFactory3 = { scope: Scope, _: ParametersHolder ->
    ClearSessionUseCase(
        service = scope.get<ApiService>()
    )
}
