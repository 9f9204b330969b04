package app.di

import al.ParametersHolder
import app.api.ApiService
import app.usecase.SelectChatsUseCase
import cl.Scope

/**
 * Ignores its parameters; the only dependency is the scope's ApiService.
 */
val ApiDependentFactory2 = { scope: Scope, _: ParametersHolder ->
    SelectChatsUseCase(
        service = scope.get<ApiService>()
    )
}
