/*
 * Builds one reusable UPDATE statement that sets the subscriptions column of the user row with a
 * given id. Its first placeholder takes the subscriptions value and its second takes the id.
 */
package app.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import converters.LongConverter;

public final class UserSubscriptionDao extends EmptyDaoR {
    public final LongConverter converter = new LongConverter();
    public final RoomDatabase database;
    public final SharedSQLiteStatement updateSubscriptionsStatement;

    public UserSubscriptionDao(RoomDatabase database) {
        this.database = database;
        updateSubscriptionsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user SET subscriptions=? WHERE id=?";
            }
        };
    }
}
