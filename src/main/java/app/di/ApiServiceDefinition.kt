/*
 * Creates the Retrofit proxy for network.api.ApiService (imported as BackendApi) from the Retrofit
 * instance in the resolving scope, ignoring parameters.
 */
package app.di

import network.api.ApiService as BackendApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ApiServiceDefinition : Function2<Scope, ParametersHolder, BackendApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BackendApi = scope.get<Retrofit>().create(BackendApi::class.java)
}
