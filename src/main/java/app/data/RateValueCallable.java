/*
 * Runs one of three small local writes as a Callable, chosen by kind. Kind 0 deletes every message
 * of a conversation, kind 1 stores the rate-time value and kind 2 stores the special-offer counter
 * in preferences. The int field carries either the conversation id or the number to store,
 * depending on kind. The return value, true or Unit, lets the caller emit a result once the write
 * is done.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.data.db.MessageDao;

public final class RateValueCallable implements Callable {
    public final int kind;
    public final LocalDataSourceImpl dataSource;
    /**
     * The conversation id for kind 0, and the number to store for kinds 1 and 2.
     */
    public final int value;
    
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final LocalDataSourceImpl this$0 = this.dataSource;
                final int conversationId = this.value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final MessageDao messageDao = (MessageDao)this$0.database.messageDao();
                messageDao.database.assertNotSuspendingTransaction();
                // The statement is acquired, bound and executed in a transaction, then released in
                // finally, so the shared statement goes back to the DAO even on failure.
                final SupportSQLiteStatement acquire = messageDao.deleteByConversationStatement.acquire();
                acquire.bindLong(1, conversationId);
                messageDao.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    messageDao.database.setTransactionSuccessful();
                }
                finally {
                    messageDao.database.endTransaction();
                    messageDao.deleteByConversationStatement.release(acquire);
                }
                // Reached only after the transaction has ended; a failed delete throws instead of
                // returning false.
                return true;
            }
            case 1: {
                final LocalDataSourceImpl this$0 = this.dataSource;
                final int $value = this.value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // apply updates the in-memory values at once and writes to disk later, so a read
                // straight after this already sees the new number.
                this$0.preferences.putInt("KEY_RATE_TIME_VALUE", $value).apply();
                return Unit.INSTANCE;
            }
            default: {
                final LocalDataSourceImpl this$0 = this.dataSource;
                final int $value = this.value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Every other kind lands here. It overwrites the counter with the given value
                // rather than adding to it, so a value of 3 stores 3 whatever was there before.
                this$0.preferences.putInt("KEY_SPECIAL_OFFER_SHOW_COUNTER", $value).apply();
                return Unit.INSTANCE;
            }
        }
    }
    
    public RateValueCallable(final LocalDataSourceImpl dataSource, final int value, final int kind) {
        this.kind = kind;
        this.dataSource = dataSource;
        this.value = value;
    }
}
