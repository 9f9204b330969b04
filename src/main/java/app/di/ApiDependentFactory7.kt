package app.di

import al.ParametersHolder
import app.api.ApiService
import app.usecase.SetNextSpecialOfferDateUseCase
import cl.Scope

/**
 * Ignores its parameters; the only dependency is the scope's ApiService.
 */
val ApiDependentFactory7 = { scope: Scope, _: ParametersHolder ->
    SetNextSpecialOfferDateUseCase(
        service = scope.get<ApiService>()
    )
}
