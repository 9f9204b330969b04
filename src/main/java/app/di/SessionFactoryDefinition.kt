/*
 * Builds an UnblockUserUseCase around a repository resolved from the Koin scope, ignoring
 * resolution parameters.
 */
package app.di

import app.usecase.UnblockUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SessionFactoryDefinition: Function2<Scope, ParametersHolder, UnblockUserUseCase> =
    { scope, _ ->
        UnblockUserUseCase(
            repository = scope.get()
        )
    }
