/*
 * Builds a DataRepository from a remote API client and the LocalDataSource, both resolved from the
 * scope when Koin runs this definition.
 */
package app.di

import app.api.DataRepository
import app.data.LocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import network.api.ApiService as RemoteApi

object CombinedRepositoryDefinition : Function2<Scope, DefinitionParameters, DataRepository> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): DataRepository {
        // RemoteApi is network.api.ApiService, not app.api.ApiService; ServiceModuleHolder then
        // binds this repository under app.api.ApiService.
        return DataRepository(scope.get<RemoteApi>(), scope.get<LocalDataSource>())
    }
}
