/*
 * Holds one write job for the local data source and runs it from call(). Each constructor overload
 * records a type code next to its argument, and call() switches on that code to save a user,
 * insert a list of messages, store a special-offer show date, or delete one chat message. The
 * database jobs each open a transaction and close it in a finally block. The date job writes
 * preferences instead. call() returns Unit for the user and date jobs and Boolean.TRUE for the two
 * message jobs.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.EmptyDaoL;
import app.data.db.MessageDao;
import app.data.db.UserDao2;

import kotlin.jvm.internal.Intrinsics;

import de.selreria.app.domain.models.dataModels.DeleteChatMessageDataModel;
import de.selreria.app.domain.models.entities.UserModel;

import kotlin.Unit;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class RepositoryTask implements Callable {
    /**
     * Type code set only by the constructor: 0 for a user, 1 for a message list, 2 for a date, 3
     * for a deletion model. call() casts argument by this code, so the two always match.
     */
    public final int type;
    public final Object argument;
    public final LocalDataSourceImpl dataSource;

    public RepositoryTask(LocalDataSourceImpl dataSource, DeleteChatMessageDataModel argument) {
        type = 3;
        this.dataSource = dataSource;
        this.argument = argument;
    }

    public RepositoryTask(LocalDataSourceImpl dataSource, UserModel argument) {
        type = 0;
        this.dataSource = dataSource;
        this.argument = argument;
    }

    public RepositoryTask(LocalDataSourceImpl dataSource, Date argument) {
        type = 2;
        this.dataSource = dataSource;
        this.argument = argument;
    }

    public RepositoryTask(LocalDataSourceImpl dataSource, List argument) {
        type = 1;
        this.dataSource = dataSource;
        this.argument = argument;
    }

    @Override
    public final Object call() throws IllegalAccessException, NoSuchFieldException {
        // Any code other than 0, 1 or 2 falls to default, which treats argument as a deletion
        // model; only the DeleteChatMessageDataModel constructor sets 3.
        switch (type) {
            case 0: {
                LocalDataSourceImpl dataSource = this.dataSource;
                UserModel userModel = (UserModel) this.argument;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(userModel, "$userModel");
                // The DAO is cast to UserDao2 to reach its database field and its static
                // insertUser; an object of any other type would throw ClassCastException here.
                UserDao2 userDao = (UserDao2) dataSource.database.userDao();
                userDao.database.beginTransaction();
                try {
                    UserDao2.insertUser(userDao, userModel);
                    userDao.database.setTransactionSuccessful();
                } finally {
                    userDao.database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LocalDataSourceImpl dataSource = this.dataSource;
                List messages = (List) this.argument;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(messages, "$messages");
                MessageDao messageDao = (MessageDao) dataSource.database.messageDao();
                messageDao.database.assertNotSuspendingTransaction();
                messageDao.database.beginTransaction();
                try {
                    // The whole list is written inside a single transaction, so if any element
                    // fails, none of the messages are committed.
                    messageDao.insertionAdapter.insert(messages);
                    messageDao.database.setTransactionSuccessful();
                } finally {
                    messageDao.database.endTransaction();
                }
                return Boolean.TRUE;
            }
            case 2: {
                LocalDataSourceImpl dataSource = this.dataSource;
                Date date = (Date) this.argument;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(date, "$date");
                // The date is stored as epoch milliseconds from getTime() under a fixed key, with
                // no database transaction involved.
                dataSource.preferences.putLong("KEY_SPECIAL_OFFER_SHOW_DATE", date.getTime()).apply();
                return Unit.INSTANCE;
            }
            default: {
                LocalDataSourceImpl dataSource = this.dataSource;
                DeleteChatMessageDataModel model = (DeleteChatMessageDataModel) this.argument;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(model, "$deleteChatMessageDataModel");
                EmptyDaoL dao = dataSource.database.messageDao();
                int conversationId = model.getConversationId();
                String uuid = model.getUuid();
                MessageDao messageDao = (MessageDao) dao;
                messageDao.database.assertNotSuspendingTransaction();
                // The compiled delete statement is borrowed from the DAO. Its release in the
                // finally block returns it even when the delete throws.
                SupportSQLiteStatement statement = messageDao.deleteByConversationIdAndUuidStatement.acquire();
                // Parameter 1 is the conversation id and parameter 2 the uuid; bind indexes start
                // at 1.
                statement.bindLong(1, conversationId);
                // A null uuid is bound with bindNull rather than being passed to bindString.
                if (uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uuid);
                }
                // The parameters are bound before the transaction opens; only the execution and
                // its commit run inside it.
                messageDao.database.beginTransaction();
                try {
                    // The affected-row count is discarded, so the job returns TRUE even when no
                    // row matched.
                    statement.executeUpdateDelete();
                    messageDao.database.setTransactionSuccessful();
                } finally {
                    messageDao.database.endTransaction();
                    messageDao.deleteByConversationIdAndUuidStatement.release(statement);
                }
                return Boolean.TRUE;
            }
        }
    }
}
