/*
 * Builds a GetConversationsPagedUseCase with its repository resolved by type from the Koin scope;
 * resolution parameters are ignored.
 */
package app.di

import app.usecase.GetConversationsPagedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetConversationsPagedFactoryDefinition: Function2<Scope, ParametersHolder, GetConversationsPagedUseCase> =
    { scope, _ ->
        GetConversationsPagedUseCase(
            repository = scope.get()
        )
    }
