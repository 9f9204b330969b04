/*
 * Builds the SelectCurrentUserUseCase that several definitions here resolve with scope.get, such
 * as those for SendChatMessageUseCase and BuySubscriptionUseCase.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.SelectCurrentUserUseCase

object RepositoryFactoryDefinition : Function2<Scope, DefinitionParameters, SelectCurrentUserUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): SelectCurrentUserUseCase {
        return SelectCurrentUserUseCase(scope.get<ApiService>())
    }
}
