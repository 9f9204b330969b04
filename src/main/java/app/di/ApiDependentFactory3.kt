/*
 * Koin factory that builds ClearSessionUseCase with the scope's ApiService as its repository.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.api.ApiService
import app.usecase.ClearSessionUseCase
import org.koin.core.scope.Scope

val ApiDependentFactory3 = { scope: Scope, _: ParametersHolder ->
    ClearSessionUseCase(
        repository = scope.get<ApiService>()
    )
}
