/*
 * Rewrites a user's stored subscription list in one transaction. The DAO's converter turns the
 * list into a single string, which is bound together with the user id to the DAO's shared update
 * statement. The task runs as a Callable and yields TRUE once the change is committed.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import app.data.db.UserSubscriptionDao;

public final class SubscriptionDeleteTask implements Callable {
    public final LocalDataSourceImpl dataSource;
    public final int userId;
    public final List subscriptions;
    
    @Override
    public final Object call() {
        final LocalDataSourceImpl this$0 = this.dataSource;
        final int userId = this.userId;
        final List $subscriptions = this.subscriptions;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($subscriptions, "$subscriptions");
        final UserSubscriptionDao subscriptionDao = (UserSubscriptionDao) this$0.database.subscriptionDao();
        subscriptionDao.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = subscriptionDao.updateSubscriptionsStatement.acquire();
        // Placeholder 1 takes the list in the converter's string form, and placeholder 2 takes the
        // user id.
        acquire.bindString(1, subscriptionDao.converter.fromList($subscriptions));
        acquire.bindLong(2, userId);
        subscriptionDao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            subscriptionDao.database.setTransactionSuccessful();
        }
        finally {
            subscriptionDao.database.endTransaction();
            subscriptionDao.updateSubscriptionsStatement.release(acquire);
        }
        // An update that matches no row for this user still commits and returns TRUE; only a
        // thrown exception signals failure.
        return Boolean.TRUE;
    }
    
    public SubscriptionDeleteTask(final LocalDataSourceImpl dataSource, final int userId, final List subscriptions) {
        this.dataSource = dataSource;
        this.userId = userId;
        this.subscriptions = subscriptions;
    }
}
