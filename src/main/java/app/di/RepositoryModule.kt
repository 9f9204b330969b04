package app.di

import org.koin.core.module.Module

/**
 * The repository: app.api.DataRepository bound as app.api.ApiService, a single, registered in
 * ServiceModuleHolder.module. It needs network.api.ApiService (networkModule) and
 * LocalDataSource (databaseModule).
 */
val repositoryModule: Module = ServiceModuleHolder.module
