/*
 * Koin definition that creates a SliderViewModel, which takes no constructor arguments.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import slider.SliderViewModel

val EmptyViewModelDefinition: Scope2.(ParametersHolder) -> SliderViewModel = { SliderViewModel() }
