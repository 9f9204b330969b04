package app.di

import parameters.ParametersHolder
import adminchat.AdminChatViewModel
import scope.Scope2

/**
 * Builds AdminChatViewModel from five dependencies resolved from the scope.
 */
val CheckoutViewModelDefinition: Scope2.(ParametersHolder) -> AdminChatViewModel = {
    AdminChatViewModel(
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
