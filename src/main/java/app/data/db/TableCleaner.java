/*
 * Empties the app's local tables one after another: users, dashboard, conversations, messages,
 * tags and categories, then bodies. Two of the steps run a DAO's shared deleteAllStatement inline
 * in a transaction of its own instead of calling a DAO method. Every step commits separately, so
 * an exception part way leaves the earlier tables already emptied.
 */
package app.data.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.selreria.app.domain.dataProviders.local.database.Database;

public final class TableCleaner {
    public final RoomDatabase roomDatabase;
    public final Database database;

    /**
     * Both fields hold the same object; assigning it to a RoomDatabase field compiles only because
     * Database is a RoomDatabase.
     */
    public TableCleaner(Database database) {
        this.database = database;
        this.roomDatabase = database;
    }

    public static void clearAllTables(TableCleaner tableCleaner){
        tableCleaner.database.userDao().clearUsers();
        // These casts tie the method to these concrete DAO classes; any other implementation fails
        // here with a ClassCastException.
        DashboardDaoImpl dashboardDao = (DashboardDaoImpl) tableCleaner.database.dashboardDao();
        dashboardDao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement dashboardStatement = dashboardDao.deleteAllStatement.acquire();
        dashboardDao.database.beginTransaction();
        try {
            dashboardStatement.executeUpdateDelete();
            dashboardDao.database.setTransactionSuccessful();
        } finally {
            dashboardDao.database.endTransaction();
            dashboardDao.deleteAllStatement.release(dashboardStatement);
        }
        ((ConversationDaoImpl) tableCleaner.database.conversationDao()).clearConversations();
        MessageDao messageDao = (MessageDao) tableCleaner.database.messageDao();
        messageDao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement messageStatement = messageDao.deleteAllStatement.acquire();
        messageDao.database.beginTransaction();
        try {
            messageStatement.executeUpdateDelete();
            messageDao.database.setTransactionSuccessful();
        } finally {
            messageDao.database.endTransaction();
            messageDao.deleteAllStatement.release(messageStatement);
        }
        tableCleaner.database.tagsAndCategoriesDao().clearTagsAndCategories();
        tableCleaner.database.bodyDao().clearBodies();
    }
}
