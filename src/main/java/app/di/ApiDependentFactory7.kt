/*
 * Koin factory that builds SetNextSpecialOfferDateUseCase with the scope's ApiService as its
 * repository; parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.api.ApiService
import app.usecase.SetNextSpecialOfferDateUseCase
import org.koin.core.scope.Scope

val ApiDependentFactory7 = { scope: Scope, _: ParametersHolder ->
    SetNextSpecialOfferDateUseCase(
        repository = scope.get<ApiService>()
    )
}
