/*
 * Callable that empties every table of the local data source's database inside one transaction and
 * returns Unit, so callers that run Callables can schedule the wipe and wait on it.
 */
package app.data;

import app.data.db.TableCleaner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ClearTask implements Callable {
    public final LocalDataSourceImpl dataSource;

    public ClearTask(LocalDataSourceImpl dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final Object call() {
        LocalDataSourceImpl dataSource = this.dataSource;
        Intrinsics.checkNotNullParameter(dataSource, "this$0");
        TableCleaner tableCleaner = dataSource.database.tableCleaner();
        tableCleaner.database.beginTransaction();
        // setTransactionSuccessful is reached only if clearAllTables returns normally, so
        // endTransaction in the finally block rolls the whole wipe back when it throws.
        try {
            TableCleaner.clearAllTables(tableCleaner);
            tableCleaner.database.setTransactionSuccessful();
        } finally {
            tableCleaner.database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
