/*
 * Koin definition that creates a BottomMenuViewModel, with its one dependency resolved by type
 * from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import bottommenu.BottomMenuViewModel
import org.koin.core.scope.Scope as Scope2

val ChatViewModelDefinition: Scope2.(ParametersHolder) -> BottomMenuViewModel = { BottomMenuViewModel(get()) }
