/*
 * Creates an ObserveCurrentUserUseCase from the ApiService and SelectCurrentUserUseCase in the
 * scope, passing them in that constructor order and ignoring definition parameters.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.ObserveCurrentUserUseCase
import app.usecase.SelectCurrentUserUseCase

object CoordinatorFactoryDefinition : Function2<Scope, DefinitionParameters, ObserveCurrentUserUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): ObserveCurrentUserUseCase {
        return ObserveCurrentUserUseCase(
            scope.get<ApiService>(),
            scope.get<SelectCurrentUserUseCase>(),
        )
    }
}
