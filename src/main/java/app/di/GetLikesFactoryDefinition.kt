/*
 * Builds a GetLikesUseCase around a repository resolved from the Koin scope, ignoring resolution
 * parameters.
 */
package app.di

import app.usecase.GetLikesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetLikesFactoryDefinition: Function2<Scope, ParametersHolder, GetLikesUseCase> =
    { scope, _ ->
        GetLikesUseCase(
            repository = scope.get()
        )
    }
