/*
 * Deletes one conversation row by id as an RxJava Action, using the DAO's shared prepared
 * statement inside a transaction.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;
import app.data.db.ConversationDaoImpl;
import io.reactivex.functions.Action;

public final class DeleteByIdRunnable implements Action {
    public final LocalDataSourceImpl dataSource;
    public final int conversationId;
    
    @Override
    public final void run() {
        final LocalDataSourceImpl this$0 = this.dataSource;
        final int conversationId = this.conversationId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final ConversationDaoImpl conversationDao = (ConversationDaoImpl)this$0.database.conversationDao();
        conversationDao.database.assertNotSuspendingTransaction();
        // The statement belongs to the DAO and is shared: it is acquired, bound and executed, then
        // released in the finally block, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement acquire = conversationDao.deleteByIdStatement.acquire();
        // Placeholder 1 takes the conversation id; an id with no matching row deletes nothing and
        // the transaction still commits.
        acquire.bindLong(1, conversationId);
        conversationDao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            conversationDao.database.setTransactionSuccessful();
        }
        finally {
            conversationDao.database.endTransaction();
            conversationDao.deleteByIdStatement.release(acquire);
        }
    }
    
    public DeleteByIdRunnable(final LocalDataSourceImpl dataSource, final int conversationId) {
        this.dataSource = dataSource;
        this.conversationId = conversationId;
    }
}
