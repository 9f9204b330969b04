package app.di

import android.content.SharedPreferences
import app.prefs.SharedPreferencesStore
import app.prefs2.PreferenceStore
import app.prefs2.SharedPreferenceStore
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/** The key-value store of the local data source, over the default shared preferences. */
object CacheDefinition : Function2<Scope, DefinitionParameters, PreferenceStore> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): PreferenceStore =
        SharedPreferenceStore(SharedPreferencesStore(scope.get<SharedPreferences>()))
}
