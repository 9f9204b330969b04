/*
 * Builds a GetUserProfileUseCase for Koin and reads no parameters; its repository resolves from
 * the scope by declared type.
 */
package app.di

import app.usecase.GetUserProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetUserProfileFactoryDefinition: Function2<Scope, ParametersHolder, GetUserProfileUseCase> =
    { scope, _ ->
        GetUserProfileUseCase(
            repository = scope.get()
        )
    }
