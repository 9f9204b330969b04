package app.di

import al.ParametersHolder
import app.api.ApiService
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateProfileVideoUseCase
import cl.Scope

/**
 * Needs both ApiService and SelectCurrentUserUseCase in the scope; the parameters are unused.
 */
val MixedDependentFactoryB = { scope: Scope, _: ParametersHolder ->
    UpdateProfileVideoUseCase(
        service = scope.get<ApiService>(),
        selectCurrentUserUseCase = scope.get<SelectCurrentUserUseCase>()
    )
}
