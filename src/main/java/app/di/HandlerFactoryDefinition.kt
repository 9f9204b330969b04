/*
 * Builds a CheckAndRateUsersUseCase wrapping the ApiService from the calling scope; any definition
 * parameters passed by callers are ignored.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.CheckAndRateUsersUseCase

object HandlerFactoryDefinition : Function2<Scope, DefinitionParameters, CheckAndRateUsersUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): CheckAndRateUsersUseCase {
        return CheckAndRateUsersUseCase(scope.get<ApiService>())
    }
}
