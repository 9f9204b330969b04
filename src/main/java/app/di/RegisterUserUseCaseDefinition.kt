/*
 * Builds RegisterUserUseCase with app.api.ApiService from the resolving scope as its repository;
 * if that scope has no ApiService, Koin's get throws.
 */
package app.di

import app.api.ApiService
import app.usecase.RegisterUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterUserUseCaseDefinition : Function2<Scope, ParametersHolder, RegisterUserUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterUserUseCase = RegisterUserUseCase(
        repository = scope.get<ApiService>(),
    )
}
