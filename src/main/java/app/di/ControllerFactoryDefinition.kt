/*
 * Builds a GetPushTokenUseCase over the ApiService from the calling scope;
 * MultiSourceFactoryDefinition resolves this use case for its own construction.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.GetPushTokenUseCase

object ControllerFactoryDefinition : Function2<Scope, DefinitionParameters, GetPushTokenUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): GetPushTokenUseCase {
        return GetPushTokenUseCase(scope.get<ApiService>())
    }
}
