/*
 * Creates a UseSubscriptionUseCase from the ApiService and SelectCurrentUserUseCase resolved in
 * the scope, passing them in constructor order and ignoring definition parameters.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UseSubscriptionUseCase

object ResolverFactoryDefinition : Function2<Scope, DefinitionParameters, UseSubscriptionUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): UseSubscriptionUseCase {
        // Needs SelectCurrentUserUseCase as well; GiftsViewModel and LorbeTiaViewModel both
        // resolve this use case.
        return UseSubscriptionUseCase(
            scope.get<ApiService>(),
            scope.get<SelectCurrentUserUseCase>(),
        )
    }
}
