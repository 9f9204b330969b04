/*
 * Builds a DeleteChatMessageUseCase around the ApiService resolved from the calling scope,
 * ignoring any definition parameters.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.DeleteChatMessageUseCase

object ParserFactoryDefinition : Function2<Scope, DefinitionParameters, DeleteChatMessageUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): DeleteChatMessageUseCase {
        return DeleteChatMessageUseCase(scope.get<ApiService>())
    }
}
