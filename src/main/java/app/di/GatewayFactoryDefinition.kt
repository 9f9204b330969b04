/*
 * Builds a GetRateTimeValueUseCase around the ApiService from the calling scope; definition
 * parameters passed by callers are ignored.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.GetRateTimeValueUseCase

object GatewayFactoryDefinition : Function2<Scope, DefinitionParameters, GetRateTimeValueUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): GetRateTimeValueUseCase {
        return GetRateTimeValueUseCase(scope.get<ApiService>())
    }
}
