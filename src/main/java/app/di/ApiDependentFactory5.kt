/*
 * Koin factory that builds SendYougiverUrlUseCase with the scope's ApiService as its repository.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.api.ApiService
import app.usecase.SendYougiverUrlUseCase
import org.koin.core.scope.Scope

val ApiDependentFactory5 = { scope: Scope, _: ParametersHolder ->
    SendYougiverUrlUseCase(
        repository = scope.get<ApiService>()
    )
}
