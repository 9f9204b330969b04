/*
 * Builds a WebViewViewModel, which takes no dependencies, so the scope and the parameters are both
 * ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import webpage.WebViewViewModel

internal val WebViewViewModelDefinition: Function2<Scope, ParametersHolder, WebViewViewModel> =
    { _, _ ->
        WebViewViewModel()
    }
