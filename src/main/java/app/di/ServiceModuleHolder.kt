/*
 * Declares the Koin module that provides app.api.ApiService, built by CombinedRepositoryDefinition
 * from the remote API and the local data source.
 */
package app.di

import app.api.ApiService
import org.koin.core.module.Module
import org.koin.dsl.module

object ServiceModuleHolder {
    // Binds the repository as a single ApiService instance.
    val module: Module = module(moduleDeclaration = ServiceModuleDeclaration)

    private object ServiceModuleDeclaration : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // single keeps one repository per Koin container, so gets of ApiService through this
            // binding share that instance.
            module.single<ApiService>(definition = CombinedRepositoryDefinition)
        }
    }
}
