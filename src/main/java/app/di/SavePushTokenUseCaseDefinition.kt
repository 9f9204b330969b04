/*
 * Builds SavePushTokenUseCase with app.api.ApiService from the resolving scope as its repository;
 * if that scope has no ApiService, Koin's get throws.
 */
package app.di

import app.api.ApiService
import app.usecase.SavePushTokenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavePushTokenUseCaseDefinition : Function2<Scope, ParametersHolder, SavePushTokenUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SavePushTokenUseCase = SavePushTokenUseCase(
        repository = scope.get<ApiService>(),
    )
}
