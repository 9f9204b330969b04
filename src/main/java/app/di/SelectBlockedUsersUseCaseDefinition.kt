/*
 * Builds SelectBlockedUsersUseCase with app.api.ApiService from the resolving scope as its
 * repository; if that scope has no ApiService, Koin's get throws when resolving it.
 */
package app.di

import app.api.ApiService
import app.usecase.SelectBlockedUsersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectBlockedUsersUseCaseDefinition : Function2<Scope, ParametersHolder, SelectBlockedUsersUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectBlockedUsersUseCase = SelectBlockedUsersUseCase(
        repository = scope.get<ApiService>(),
    )
}
