/*
 * Builds a ReportUserUseCase for Koin and reads no parameters; its repository resolves from the
 * scope by declared type.
 */
package app.di

import app.usecase.ReportUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ReportUserFactoryDefinition: Function2<Scope, ParametersHolder, ReportUserUseCase> =
    { scope, _ ->
        ReportUserUseCase(
            repository = scope.get()
        )
    }
