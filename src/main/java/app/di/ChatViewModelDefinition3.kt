/*
 * Koin definition that returns a new ChatViewModel with no dependencies, ignoring both the scope
 * and any passed parameters.
 */
package app.di

import app.main.ChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChatViewModelDefinition3 : Function2<Scope, DefinitionParameters, ChatViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): ChatViewModel {
        return ChatViewModel()
    }
}
