/*
 * Hands Koin the default shared preferences of the application context.
 */
package app.di

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/** The app's default shared preferences, which the screens read too. */
object SharedPreferencesDefinition : Function2<Scope, DefinitionParameters, SharedPreferences> {
    /**
     * Uses the Android context given to Koin at start-up, which must have been set or resolution
     * throws; the definition parameters are ignored.
     */
    override fun invoke(scope: Scope, holder: DefinitionParameters): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(scope.androidContext())
}
