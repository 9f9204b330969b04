/*
 * Koin factory that builds UpdateUserProfileUseCase with the scope's ApiService as its repository.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.api.ApiService
import app.usecase.UpdateUserProfileUseCase
import org.koin.core.scope.Scope

val ApiDependentFactory1 = { scope: Scope, _: ParametersHolder ->
    UpdateUserProfileUseCase(
        repository = scope.get<ApiService>()
    )
}
