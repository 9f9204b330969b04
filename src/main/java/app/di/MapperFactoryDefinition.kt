/*
 * Creates a BuySubscriptionUseCase from the ApiService and SelectCurrentUserUseCase in the scope;
 * RoseViewModelDefinition resolves this use case for LorbeTiaViewModel.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.BuySubscriptionUseCase
import app.usecase.SelectCurrentUserUseCase

object MapperFactoryDefinition : Function2<Scope, DefinitionParameters, BuySubscriptionUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): BuySubscriptionUseCase {
        return BuySubscriptionUseCase(
            scope.get<ApiService>(),
            scope.get<SelectCurrentUserUseCase>(),
        )
    }
}
