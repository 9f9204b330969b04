/*
 * Builds a LoadFavoritesUseCase around a repository resolved from the Koin scope, ignoring
 * resolution parameters.
 */
package app.di

import app.usecase.LoadFavoritesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LoadFavoritesFactoryDefinition: Function2<Scope, ParametersHolder, LoadFavoritesUseCase> =
    { scope, _ ->
        LoadFavoritesUseCase(
            repository = scope.get()
        )
    }
