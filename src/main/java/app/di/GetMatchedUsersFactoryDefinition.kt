/*
 * Builds a GetMatchedUsersUseCase around a repository resolved from the Koin scope; resolution
 * parameters are ignored.
 */
package app.di

import app.usecase.GetMatchedUsersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetMatchedUsersFactoryDefinition: Function2<Scope, ParametersHolder, GetMatchedUsersUseCase> =
    { scope, _ ->
        GetMatchedUsersUseCase(
            repository = scope.get()
        )
    }
