/*
 * Koin definition that builds the auth-header OkHttp interceptor, giving it preferences resolved
 * by type from the scope.
 */
package app.di

import app.network.interceptors.AuthHeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ApiServiceSingleDefinition: Function2<Scope, ParametersHolder, AuthHeaderInterceptor> =
    { scope, _ ->
        AuthHeaderInterceptor(preferences = scope.get())
    }
