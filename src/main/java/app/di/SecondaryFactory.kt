/*
 * Koin definition that builds a BlockUserUseCase from the scope's ApiService and ignores the
 * definition parameters. DataModule registers it as a factory.
 */
package app.di

import app.api.ApiService
import app.usecase.BlockUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SecondaryFactory: Function2<Scope, DefinitionParameters, BlockUserUseCase> =
    { scope: Scope, _: DefinitionParameters ->
        BlockUserUseCase(
            scope.get<ApiService>()
        )
    }
