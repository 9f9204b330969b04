package app.di

import parameters.ParametersHolder
import bottommenu.BottomMenuViewModel
import scope.Scope2

/**
 * Builds BottomMenuViewModel from one scope dependency and ignores parameters.
 */
val ChatViewModelDefinition: Scope2.(ParametersHolder) -> BottomMenuViewModel = { BottomMenuViewModel(get()) }
