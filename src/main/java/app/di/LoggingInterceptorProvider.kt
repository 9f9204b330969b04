/*
 * Koin definition that returns a new OkHttp logging interceptor at BODY level, so headers and
 * bodies of requests and responses get logged.
 */
package app.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val LoggingInterceptorProvider: Function2<Scope, DefinitionParameters, HttpLoggingInterceptor> =
    { scope: Scope, _: DefinitionParameters ->
        HttpLoggingInterceptor().apply {
            setLevel(HttpLoggingInterceptor.Level.BODY)
        }
    }
