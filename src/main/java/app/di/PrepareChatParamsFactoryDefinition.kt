/*
 * Builds a PrepareChatParamsUseCase for Koin and reads no parameters; its repository resolves from
 * the scope by declared type.
 */
package app.di

import app.usecase.PrepareChatParamsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PrepareChatParamsFactoryDefinition: Function2<Scope, ParametersHolder, PrepareChatParamsUseCase> =
    { scope, _ ->
        PrepareChatParamsUseCase(
            repository = scope.get()
        )
    }
