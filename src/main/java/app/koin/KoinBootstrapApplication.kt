/*
 * This abstract Application subclass starts Koin in onCreate, which runs once per process. It
 * passes the application context and then registers the nine listed dependency modules.
 */
package app.koin

import android.app.Application
import app.di.AppModule
import app.di.appModule
import app.di.dataModule
import app.di.databaseModule
import app.di.networkModule
import app.di.profileModule
import app.di.repositoryModule
import app.di.useCaseModule
import app.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

abstract class KoinBootstrapApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            // The context is given before the modules are registered, so definitions that need an
            // Android context can get it.
            androidContext(applicationContext)
            val moduleList = listOf(
                appModule,
                networkModule,
                databaseModule,
                repositoryModule,
                useCaseModule,
                viewModelModule,
                dataModule,
                profileModule,
                AppModule
            )
            modules(moduleList)
        }
    }
}
