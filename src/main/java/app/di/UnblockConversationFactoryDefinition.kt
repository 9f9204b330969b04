/*
 * Builds an UnblockConversationUseCase whose repository is resolved from the Koin scope;
 * resolution parameters are ignored.
 */
package app.di

import app.usecase.UnblockConversationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val UnblockConversationFactoryDefinition: Function2<Scope, ParametersHolder, UnblockConversationUseCase> =
    { scope, _ ->
        UnblockConversationUseCase(
            repository = scope.get()
        )
    }
