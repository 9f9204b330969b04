/*
 * Koin definition that creates a SaveUserUseCase from four dependencies, each resolved by type
 * from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.usecase.SaveUserUseCase
import org.koin.core.scope.Scope as Scope2

val ViewModelFactoryDefinition: Scope2.(ParametersHolder) -> SaveUserUseCase = {
    SaveUserUseCase(
        get(),
        get(),
        get(),
        get()
    )
}
