/*
 * Builds a RestorePasswordUseCase for Koin and reads no parameters; its repository resolves from
 * the scope by declared type.
 */
package app.di

import app.usecase.RestorePasswordUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RestorePasswordFactoryDefinition: Function2<Scope, ParametersHolder, RestorePasswordUseCase> =
    { scope, _ ->
        RestorePasswordUseCase(
            repository = scope.get()
        )
    }
