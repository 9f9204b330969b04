/*
 * Builds a GetChatMessagesUseCase around the ApiService resolved from the calling scope;
 * definition parameters are not read.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.GetChatMessagesUseCase

object SecondaryHandlerFactoryDefinition : Function2<Scope, DefinitionParameters, GetChatMessagesUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): GetChatMessagesUseCase {
        return GetChatMessagesUseCase(scope.get<ApiService>())
    }
}
