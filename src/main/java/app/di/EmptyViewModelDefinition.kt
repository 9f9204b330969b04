package app.di

import parameters.ParametersHolder
import scope.Scope2
import empty.EmptyViewModel

/**
 * Takes no dependencies and ignores any lookup parameters.
 */
val EmptyViewModelDefinition: Scope2.(ParametersHolder) -> EmptyViewModel = { EmptyViewModel() }
