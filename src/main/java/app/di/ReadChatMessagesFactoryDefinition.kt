/*
 * Builds a ReadChatMessagesUseCase for Koin and reads no parameters; its repository resolves from
 * the scope by declared type.
 */
package app.di

import app.usecase.ReadChatMessagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ReadChatMessagesFactoryDefinition: Function2<Scope, ParametersHolder, ReadChatMessagesUseCase> =
    { scope, _ ->
        ReadChatMessagesUseCase(
            repository = scope.get()
        )
    }
