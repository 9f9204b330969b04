package app.di

import org.koin.core.module.Module

/**
 * The Room database and the local store (SharedPreferences, PreferenceStore, Database,
 * LocalDataSource), all registered as singles in DataModuleHolder.module.
 */
val databaseModule: Module = DataModuleHolder.module
