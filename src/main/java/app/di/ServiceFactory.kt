/*
 * Koin definition that builds a SelectBadgesUseCase from the scope's ApiService and ignores the
 * definition parameters. DataModule registers it as a factory.
 */
package app.di

import app.api.ApiService
import app.usecase.SelectBadgesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ServiceFactory: Function2<Scope, DefinitionParameters, SelectBadgesUseCase> =
    { scope: Scope, _: DefinitionParameters ->
        SelectBadgesUseCase(
            scope.get<ApiService>()
        )
    }
