/*
 * Wraps the Gson instance resolved from the Koin scope in a Retrofit converter factory, so
 * Retrofit bodies use that Gson's configuration.
 */
package app.di

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory

internal val GsonAdapterSingleDefinition: Function2<Scope, ParametersHolder, GsonConverterFactory> =
    { scope, _ ->
        GsonConverterFactory.create(scope.get<Gson>())
    }
