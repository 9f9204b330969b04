package app.di

import app.usecase.GetNonMatchingUsersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Reads no parameters; the use case wraps the ApiService and the CheckAndRateUsersUseCase resolved
 * from the scope.
 */
internal val GetNonMatchingUsersFactoryDefinition: Function2<Scope, ParametersHolder, GetNonMatchingUsersUseCase> =
    { scope, _ ->
        GetNonMatchingUsersUseCase(
            repository = scope.get(),
            checkAndRateUsersUseCase = scope.get()
        )
    }
