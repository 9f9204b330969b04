package app.koin

import android.app.Application
import di.appModule
import di.dataModule
import di.databaseModule
import di.networkModule
import di.profileModule
import di.repositoryModule
import di.useCaseModule
import di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Subclasses inherit this startup, so the Koin context is started once per process when the
 * application is created.
 */
abstract class KoinBootstrapApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Koin fails if a context is already started, so nothing else may call startKoin.
        startKoin {
            androidContext(applicationContext)
            val moduleList = listOf(
                appModule,
                networkModule,
                databaseModule,
                repositoryModule,
                useCaseModule,
                viewModelModule,
                dataModule,
                profileModule
            )
            modules(moduleList)
        }
    }
}
