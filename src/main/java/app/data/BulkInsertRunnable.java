/*
 * Writes a list of rows to the local database inside one transaction, and kind chooses the table:
 * 0 inserts message bodies and any other value inserts conversations. The instance holds a
 * LocalDataSourceImpl whose database supplies the DAO. It is an RxJava Action, so nothing is
 * written until the action is run.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import app.data.db.BodyDaoImpl;
import app.data.db.ConversationDaoImpl;
import io.reactivex.functions.Action;

import java.util.List;

public final class BulkInsertRunnable implements Action {
    /**
     * Chooses the table: 0 for bodies, and every other value, including negatives, takes the
     * conversation branch.
     */
    public final int kind;
    public final LocalDataSourceImpl dataSource;
    public final List items;
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final LocalDataSourceImpl this$0 = this.dataSource;
                final List $bodies = this.items;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($bodies, "$bodies");
                final BodyDaoImpl bodyDao = (BodyDaoImpl)this$0.database.bodyDao();
                // The insert and setTransactionSuccessful share one transaction, so if insertAll
                // throws partway, endTransaction in finally ends it unmarked and the whole list
                // rolls back. For example, a failure on the third of five bodies leaves none of
                // the five stored.
                bodyDao.database.beginTransaction();
                try {
                    BodyDaoImpl.insertAll(bodyDao, $bodies);
                    bodyDao.database.setTransactionSuccessful();
                }
                finally {
                    bodyDao.database.endTransaction();
                }
                return;
            }
            default: {
                final LocalDataSourceImpl this$0 = this.dataSource;
                final List $conversations = this.items;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($conversations, "$conversations");
                final ConversationDaoImpl conversationDao = (ConversationDaoImpl)this$0.database.conversationDao();
                // Room's guard against issuing this blocking write from inside a coroutine
                // transaction; it runs before the transaction opens.
                conversationDao.database.assertNotSuspendingTransaction();
                conversationDao.database.beginTransaction();
                try {
                    // The insert adapter writes the whole list in one call; an empty list opens
                    // and commits a transaction that changes nothing.
                    conversationDao.insertAdapter.insert($conversations);
                    conversationDao.database.setTransactionSuccessful();
                }
                finally {
                    conversationDao.database.endTransaction();
                }
                return;
            }
        }
    }
    
    public BulkInsertRunnable(final LocalDataSourceImpl dataSource, final List items, final int kind) {
        this.kind = kind;
        this.dataSource = dataSource;
        this.items = items;
    }
}
