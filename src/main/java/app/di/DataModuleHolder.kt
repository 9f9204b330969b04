/*
 * Declares the Koin module for local storage, where each binding delegates construction to its own
 * definition object and later bindings depend on earlier ones.
 */
package app.di

import android.content.SharedPreferences
import app.data.LocalDataSource
import de.selreria.app.domain.dataProviders.local.database.Database
import org.koin.core.module.Module
import org.koin.dsl.module
import app.prefs2.PreferenceStore

object DataModuleHolder {
    // Binds the local storage components as single instances.
    val module: Module = module(moduleDeclaration = DataModuleDeclaration)

    /**
     * Runs when module(...) above builds the Module, registering every binding on the Module it is
     * given.
     */
    private object DataModuleDeclaration : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            module.single<SharedPreferences>(definition = SharedPreferencesDefinition)
            module.single<PreferenceStore>(definition = CacheDefinition)
            module.single<Database>(definition = DatabaseDefinition)
            // Koin creates these singles lazily on first get, so order here is not a creation
            // order; DataSourceDefinition still needs the PreferenceStore and Database bindings
            // above to exist.
            module.single<LocalDataSource>(definition = DataSourceDefinition)
        }
    }
}
