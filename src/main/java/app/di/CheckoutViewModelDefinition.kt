/*
 * Koin definition that creates an AdminChatViewModel, resolving each of its five constructor
 * arguments from the scope by parameter type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import adminchat.AdminChatViewModel
import org.koin.core.scope.Scope as Scope2

val CheckoutViewModelDefinition: Scope2.(ParametersHolder) -> AdminChatViewModel = {
    AdminChatViewModel(
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
