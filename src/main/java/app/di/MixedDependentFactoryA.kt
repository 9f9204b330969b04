package app.di

import al.ParametersHolder
import app.api.ApiService
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateProfileImageUseCase
import cl.Scope

/**
 * Needs both ApiService and SelectCurrentUserUseCase in the scope; the parameters are unused.
 */
val MixedDependentFactoryA = { scope: Scope, _: ParametersHolder ->
    UpdateProfileImageUseCase(
        service = scope.get<ApiService>(),
        selectCurrentUserUseCase = scope.get<SelectCurrentUserUseCase>()
    )
}
