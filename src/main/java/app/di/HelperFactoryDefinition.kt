/*
 * Creates an UnmatchUserUseCase around the ApiService resolved from the calling scope, without
 * reading definition parameters.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.UnmatchUserUseCase

object HelperFactoryDefinition : Function2<Scope, DefinitionParameters, UnmatchUserUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): UnmatchUserUseCase {
        return UnmatchUserUseCase(scope.get<ApiService>())
    }
}
