/*
 * Builds a GetChatMessagesUseCase2 around the ApiService from the calling scope; definition
 * parameters passed by callers are ignored.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.GetChatMessagesUseCase2

object ValidatorFactoryDefinition : Function2<Scope, DefinitionParameters, GetChatMessagesUseCase2> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): GetChatMessagesUseCase2 {
        return GetChatMessagesUseCase2(scope.get<ApiService>())
    }
}
