/*
 * Koin factory that builds ChangePasswordUseCase with the scope's ApiService as its repository.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.api.ApiService
import app.usecase.ChangePasswordUseCase
import org.koin.core.scope.Scope

val ApiDependentFactory4 = { scope: Scope, _: ParametersHolder ->
    ChangePasswordUseCase(
        repository = scope.get<ApiService>()
    )
}
