/*
 * Builds an AddUserRatingUseCase around the ApiService resolved from the calling Koin scope and
 * ignores any definition parameters passed in.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.AddUserRatingUseCase

object AdapterFactoryDefinition : Function2<Scope, DefinitionParameters, AddUserRatingUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): AddUserRatingUseCase {
        return AddUserRatingUseCase(scope.get<ApiService>())
    }
}
