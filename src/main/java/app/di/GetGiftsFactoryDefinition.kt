/*
 * Builds a GetGiftsUseCase around a repository resolved from the Koin scope, ignoring resolution
 * parameters.
 */
package app.di

import app.usecase.GetGiftsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetGiftsFactoryDefinition: Function2<Scope, ParametersHolder, GetGiftsUseCase> =
    { scope, _ ->
        GetGiftsUseCase(
            repository = scope.get()
        )
    }
