/*
 * Creates a SendChatMessageUseCase from the shared ApiService and a SelectCurrentUserUseCase, both
 * resolved from the scope each time Koin invokes this definition.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.SelectCurrentUserUseCase
import app.usecase.SendChatMessageUseCase

object CompositeFactoryDefinition : Function2<Scope, DefinitionParameters, SendChatMessageUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): SendChatMessageUseCase {
        // Arguments follow the constructor order: the service first, then the current-user use
        // case.
        return SendChatMessageUseCase(
            scope.get<ApiService>(),
            scope.get<SelectCurrentUserUseCase>(),
        )
    }
}
