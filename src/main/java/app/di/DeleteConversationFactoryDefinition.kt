/*
 * Builds a DeleteConversationUseCase whose repository comes from the Koin scope; any parameters
 * passed at resolution are ignored.
 */
package app.di

import app.usecase.DeleteConversationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DeleteConversationFactoryDefinition: Function2<Scope, ParametersHolder, DeleteConversationUseCase> =
    { scope, _ ->
        DeleteConversationUseCase(
            repository = scope.get()
        )
    }
