/*
 * Builds a RefreshChatMessagesUseCase wrapping the ApiService from the calling scope; definition
 * parameters passed by callers are ignored.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.RefreshChatMessagesUseCase

object ProviderFactoryDefinition : Function2<Scope, DefinitionParameters, RefreshChatMessagesUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): RefreshChatMessagesUseCase {
        return RefreshChatMessagesUseCase(scope.get<ApiService>())
    }
}
