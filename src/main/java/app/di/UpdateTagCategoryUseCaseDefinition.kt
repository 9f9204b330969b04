/*
 * Builds UpdateTagCategoryUseCase from two scope lookups, app.api.ApiService as repository and
 * SelectCurrentUserUseCase. Whether that use case instance is shared or new depends on its own
 * registration. A failed lookup throws from get.
 */
package app.di

import app.api.ApiService
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateTagCategoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateTagCategoryUseCaseDefinition : Function2<Scope, ParametersHolder, UpdateTagCategoryUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateTagCategoryUseCase = UpdateTagCategoryUseCase(
        repository = scope.get<ApiService>(),
        selectCurrentUserUseCase = scope.get<SelectCurrentUserUseCase>(),
    )
}
