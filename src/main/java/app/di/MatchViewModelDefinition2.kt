/*
 * Koin definition for BlockedUsersViewModel, resolving the blocked-users selection and
 * unblock-user use cases from the scope by type.
 */
package app.di

import app.blockedusers.BlockedUsersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MatchViewModelDefinition2: Function2<Scope, ParametersHolder, BlockedUsersViewModel> =
    { scope, _ ->
        BlockedUsersViewModel(
            selectBlockedUsersUseCase = scope.get(),
            unblockUserUseCase = scope.get()
        )
    }
