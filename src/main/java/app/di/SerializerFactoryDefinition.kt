/*
 * Builds an UpdateMessageUseCase around the ApiService from the calling scope, ignoring definition
 * parameters.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.UpdateMessageUseCase

object SerializerFactoryDefinition : Function2<Scope, DefinitionParameters, UpdateMessageUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): UpdateMessageUseCase {
        return UpdateMessageUseCase(scope.get<ApiService>())
    }
}
