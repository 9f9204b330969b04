/*
 * Creates a LoginUseCase that wraps the ApiService taken from the calling scope; definition
 * parameters are not read.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.LoginUseCase

object ConverterFactoryDefinition : Function2<Scope, DefinitionParameters, LoginUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): LoginUseCase {
        return LoginUseCase(scope.get<ApiService>())
    }
}
