package app.di

import al.ParametersHolder
import app.api.ApiService
import app.usecase.UpdateUserProfileUseCase
import cl.Scope

/**
 * Ignores its parameters; the only dependency is the scope's ApiService.
 */
val ApiDependentFactory1 = { scope: Scope, _: ParametersHolder ->
    UpdateUserProfileUseCase(
        service = scope.get<ApiService>()
    )
}
