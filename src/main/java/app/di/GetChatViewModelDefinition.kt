/*
 * Koin definition that creates a ChatViewModel from a GetChatDataModel supplied by the caller and
 * sixteen further dependencies, each resolved by type from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.chat.ChatViewModel
import org.koin.core.scope.Scope as Scope2
import de.selreria.app.domain.models.dataModels.GetChatDataModel

/**
 * The GetChatDataModel is read from the caller's first parameter and is not looked up in the
 * scope.
 */
val GetChatViewModelDefinition: Scope2.(ParametersHolder) -> ChatViewModel = { (getChatDataModel: GetChatDataModel) ->
    ChatViewModel(
        getChatDataModel,
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
