/*
 * Koin definition that creates a ChatsListViewModel with three constructor arguments, each
 * resolved by type from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.chat.list.ChatsListViewModel
import org.koin.core.scope.Scope as Scope2

val MatchViewModelDefinition: Scope2.(ParametersHolder) -> ChatsListViewModel = {
    ChatsListViewModel(
        get(),
        get(),
        get()
    )
}
