/*
 * Builds a DeleteLocalConversationUseCase from a repository resolved in the Koin scope, ignoring
 * any parameters passed at resolution.
 */
package app.di

import app.usecase.DeleteLocalConversationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DeleteLocalConversationFactoryDefinition: Function2<Scope, ParametersHolder, DeleteLocalConversationUseCase> =
    { scope, _ ->
        DeleteLocalConversationUseCase(
            repository = scope.get()
        )
    }
