/*
 * Koin definition that creates an ErrorResponseInterceptor with no dependencies; both lambda
 * arguments are unused.
 */
package app.di

import app.network.interceptors.ErrorResponseInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val InterceptorSingleDefinition: Function2<Scope, ParametersHolder, ErrorResponseInterceptor> =
    { _, _ ->
        ErrorResponseInterceptor()
    }
