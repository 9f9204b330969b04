/*
 * Koin factory that builds UpdateProfileImageUseCase from two scope bindings: ApiService as its
 * repository and SelectCurrentUserUseCase. Injection parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.api.ApiService
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateProfileImageUseCase
import org.koin.core.scope.Scope

val MixedDependentFactoryA = { scope: Scope, _: ParametersHolder ->
    UpdateProfileImageUseCase(
        repository = scope.get<ApiService>(),
        selectCurrentUserUseCase = scope.get<SelectCurrentUserUseCase>()
    )
}
