/*
 * Builds a BlockConversationUseCase with its repository resolved from the Koin scope; resolution
 * parameters are ignored.
 */
package app.di

import app.usecase.BlockConversationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BlockConversationFactoryDefinition: Function2<Scope, ParametersHolder, BlockConversationUseCase> =
    { scope, _ ->
        BlockConversationUseCase(
            repository = scope.get()
        )
    }
