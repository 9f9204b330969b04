/*
 * Builds an UpdateConversationsUseCase whose repository is resolved from the Koin scope;
 * resolution parameters are ignored.
 */
package app.di

import app.usecase.UpdateConversationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val UpdateConversationsFactoryDefinition: Function2<Scope, ParametersHolder, UpdateConversationsUseCase> =
    { scope, _ ->
        UpdateConversationsUseCase(
            repository = scope.get()
        )
    }
