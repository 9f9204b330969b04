package app.di

import parameters.ParametersHolder
import app.chat.list.ChatsListViewModel
import scope.Scope2

/**
 * All three constructor arguments are resolved from the scope by type.
 */
val MatchViewModelDefinition: Scope2.(ParametersHolder) -> ChatsListViewModel = {
    ChatsListViewModel(
        get(),
        get(),
        get()
    )
}
