/*
 * Koin factory that builds SelectSubscriptionsUseCase with the scope's ApiService as its
 * repository.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.api.ApiService
import app.usecase.SelectSubscriptionsUseCase
import org.koin.core.scope.Scope

val ApiDependentFactory2 = { scope: Scope, _: ParametersHolder ->
    SelectSubscriptionsUseCase(
        repository = scope.get<ApiService>()
    )
}
