/*
 * Holds the Room statements and the JSON and date converters for the conversations table. The
 * insert adapter flattens a ConversationModel into nine columns, turning the nested user and
 * message objects into JSON text and the expiration date into epoch milliseconds.
 * ConversationDataSource reaches these same converters through its factory to rebuild the rows.
 * conversationsListFactory hands paging a factory over a select with no ORDER BY, and
 * clearConversations empties the table in one transaction.
 */
package app.data.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.selreria.app.domain.models.entities.ConversationModel;
import de.selreria.app.domain.models.entities.MessageModel;
import de.selreria.app.domain.models.entities.UserModel;

import java.util.Date;

import converters.DateConverter;
import converters.DateConverter2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDaoImpl extends EmptyDaoD {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteByIdStatement;

  // ConversationDataSource reads this through factory.dao, so the JSON written here and parsed
  // there goes through the same converter objects.
  public final DateConverter opponentConverter = new DateConverter(3);

  public final DateConverter messageConverter = new DateConverter(1);

  public final DateConverter2 dateConverter = new DateConverter2();

  public ConversationDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ConversationModel>(database) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row whose key clashes with an existing row replaces it instead
        // of failing.
        return "INSERT OR REPLACE INTO `conversations`(`conversationId`,`opponent`,`userId`,`isAdminConversation`,`isBlocked`,`seen`,`latestMessage`,`expirationDate`,`daysBeforeExpiration`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationModel value) {
        stmt.bindLong(1, value.getConversationId());
        final UserModel _opponent = value.getOpponent();
        final String _tmp;
        if (_opponent == null) {
          // A missing opponent is stored as an empty string, which ConversationDataSource maps
          // back to null.
          _tmp = "";
        } else {
          _tmp = opponentConverter.gson.toJson(_opponent);
        }
        stmt.bindString(2, _tmp);
        stmt.bindLong(3, value.getUserId());
        // Booleans are stored as 1 or 0, and on read any non-zero value counts as true.
        final int _tmp_1 = value.isAdminConversation() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.isBlocked() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getSeen() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSeen());
        }
        final MessageModel _latestMessage = value.getLatestMessage();
        // A null latest message follows the same empty-string rule as the opponent and is written
        // as "".
        String _tmp_3 = "";
        if (_latestMessage != null) {
          _tmp_3 = messageConverter.gson.toJson(_latestMessage);
        }
        stmt.bindString(7, _tmp_3);
        final Date _expirationDate = value.getExpirationDate();
        final Long _tmp_4;
        if (_expirationDate == null) {
          _tmp_4 = null;
        } else {
          // Stored as epoch milliseconds, so a Date 1000 ms after the epoch is bound as 1000.
          _tmp_4 = _expirationDate.getTime();
        }
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        if (value.getDaysBeforeExpiration() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDaysBeforeExpiration());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conversations";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conversations WHERE conversationId=?";
        return _query;
      }
    };
  }

  /** Conversations in the order they were stored (the server's order), a page at a time. */
  public ConversationDataSourceFactory conversationsListFactory() {
    // The query is acquired from Room's pool and kept by the factory, so every data source the
    // factory creates reruns the same select.
    return new ConversationDataSourceFactory(this, RoomSQLiteQuery.acquire("SELECT * FROM conversations", 0));
  }

  public void clearConversations() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Returned to the shared statement after endTransaction, even when the delete throws.
      deleteAllStatement.release(_stmt);
    }
  }
}
