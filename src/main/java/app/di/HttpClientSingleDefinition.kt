/*
 * Builds an OkHttpClient that takes its auth-header and error-response interceptors from the Koin
 * scope and sets 30-second connect, read and write timeouts.
 */
package app.di

import app.network.interceptors.AuthHeaderInterceptor
import app.network.interceptors.ErrorResponseInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val HttpClientSingleDefinition: Function2<Scope, ParametersHolder, OkHttpClient> =
    { scope, _ ->
        OkHttpClient.Builder()
            .addInterceptor(scope.get<AuthHeaderInterceptor>())
            .addInterceptor(scope.get<ErrorResponseInterceptor>())
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
    }
