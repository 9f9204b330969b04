package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import usecase.CurrentUserDependentUseCase
import app.usecase.SelectCurrentUserUseCase

object CoordinatorFactoryDefinition : Function2<Scope, DefinitionParameters, CurrentUserDependentUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): CurrentUserDependentUseCase {
        // Besides ApiService, SelectCurrentUserUseCase must be registered, or resolving this use
        // case fails.
        return CurrentUserDependentUseCase(
            scope.get<ApiService>(),
            scope.get<SelectCurrentUserUseCase>(),
        )
    }
}
