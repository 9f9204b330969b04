/*
 * Koin definition that builds the API address by appending the api_path string resource directly
 * after base_url, read from the Android context.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val BaseUrlProvider: Function2<Scope, DefinitionParameters, String> = { scope: Scope, _: DefinitionParameters ->
    val context = scope.androidContext()
    context.getString(de.selreria.app.R.string.base_url) +
        context.getString(de.selreria.app.R.string.api_path)
}
