/*
 * Koin factory that builds UpdateProfileVideoUseCase from two scope bindings: ApiService as its
 * repository and SelectCurrentUserUseCase. Injection parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.api.ApiService
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateProfileVideoUseCase
import org.koin.core.scope.Scope

val MixedDependentFactoryB = { scope: Scope, _: ParametersHolder ->
    UpdateProfileVideoUseCase(
        repository = scope.get<ApiService>(),
        selectCurrentUserUseCase = scope.get<SelectCurrentUserUseCase>()
    )
}
