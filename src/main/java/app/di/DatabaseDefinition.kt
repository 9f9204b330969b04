/*
 * Opens the Room Database in a file named "database"; androidContext() only works when Koin was
 * started with an Android context.
 */
package app.di

import androidx.room.Room
import de.selreria.app.domain.dataProviders.local.database.Database
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DatabaseDefinition : Function2<Scope, DefinitionParameters, Database> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): Database {
        // When the schema version changes without a matching migration, Room drops and recreates
        // the tables, so locally stored data is lost.
        return Room.databaseBuilder(
            scope.androidContext(),
            Database::class.java,
            "database",
        )
            .fallbackToDestructiveMigration()
            .build()
    }
}
