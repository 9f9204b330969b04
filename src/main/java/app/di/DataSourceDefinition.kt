/*
 * Builds the LocalDataSourceImpl over the PreferenceStore and Room Database singles;
 * DataModuleHolder registers it under the LocalDataSource type.
 */
package app.di

import app.data.LocalDataSourceImpl
import de.selreria.app.domain.dataProviders.local.database.Database
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.prefs2.PreferenceStore

object DataSourceDefinition : Function2<Scope, DefinitionParameters, LocalDataSourceImpl> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): LocalDataSourceImpl {
        return LocalDataSourceImpl(scope.get<PreferenceStore>(), scope.get<Database>())
    }
}
