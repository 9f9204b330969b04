package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.GetCurrentUserUseCase

object HandlerFactoryDefinition : Function2<Scope, DefinitionParameters, GetCurrentUserUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): GetCurrentUserUseCase {
        // Builds a fresh use case around the shared ApiService on each invocation.
        return GetCurrentUserUseCase(scope.get<ApiService>())
    }
}
