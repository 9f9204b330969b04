/*
 * Builds a GetYouGiverUrlUseCase for Koin and reads no parameters; its repository resolves from
 * the scope by declared type.
 */
package app.di

import app.usecase.GetYouGiverUrlUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetYouGiverUrlFactoryDefinition: Function2<Scope, ParametersHolder, GetYouGiverUrlUseCase> =
    { scope, _ ->
        GetYouGiverUrlUseCase(
            repository = scope.get()
        )
    }
