package app.di

import al.ParametersHolder
import app.api.ApiService
import app.usecase.SendYougiverUrlUseCase
import cl.Scope

/**
 * Ignores its parameters; the only dependency is the scope's ApiService.
 */
val ApiDependentFactory5 = { scope: Scope, _: ParametersHolder ->
    SendYougiverUrlUseCase(
        service = scope.get<ApiService>()
    )
}
