package app.di

import al.ParametersHolder
import app.api.ApiService
import app.usecase.ChangePasswordUseCase
import cl.Scope

/**
 * Ignores its parameters; the only dependency is the scope's ApiService.
 */
val ApiDependentFactory4 = { scope: Scope, _: ParametersHolder ->
    ChangePasswordUseCase(
        service = scope.get<ApiService>()
    )
}
