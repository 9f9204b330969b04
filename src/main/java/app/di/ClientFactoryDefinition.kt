/*
 * Creates a ViewRoseUseCase wired to the ApiService from the calling scope; resolution fails if no
 * ApiService is bound there.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.ViewRoseUseCase

object ClientFactoryDefinition : Function2<Scope, DefinitionParameters, ViewRoseUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): ViewRoseUseCase {
        return ViewRoseUseCase(scope.get<ApiService>())
    }
}
