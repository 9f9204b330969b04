/*
 * Builds an UpdatePushTokenUseCase from the ApiService plus two other use cases;
 * GetPushTokenUseCase is built by ControllerFactoryDefinition.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.GetProfileStreamUseCase
import app.usecase.GetPushTokenUseCase
import app.usecase.UpdatePushTokenUseCase

object MultiSourceFactoryDefinition : Function2<Scope, DefinitionParameters, UpdatePushTokenUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): UpdatePushTokenUseCase {
        // The two nested gets run their own definitions, so this object is only usable once
        // GetPushTokenUseCase and GetProfileStreamUseCase are bound.
        return UpdatePushTokenUseCase(
            scope.get<ApiService>(),
            scope.get<GetPushTokenUseCase>(),
            scope.get<GetProfileStreamUseCase>(),
        )
    }
}
