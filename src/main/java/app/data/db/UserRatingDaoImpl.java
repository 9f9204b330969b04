/*
 * Stores and observes user ratings in the user_rating table as pairs of userId and value.
 * getUserRatings builds a Flowable around an inline Callable that reads every row into
 * UserRatingModel objects, and RxRoom reruns that callable whenever user_rating is written. The
 * insert adapter replaces any row whose key clashes, and the delete statement's SQL removes all
 * rows.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import de.selreria.app.domain.models.entities.UserRatingModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserRatingDaoImpl extends UserRatingDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public UserRatingDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<UserRatingModel>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_rating`(`userId`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRatingModel value) {
        // Both fields are bound as longs, and the read side gets them back with getInt.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getValue());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_rating";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<UserRatingModel>> getUserRatings() {
    final String _sql = "SELECT * FROM user_rating";
    // Acquired once per getUserRatings call and captured by the callable, so every rerun of the
    // Flowable reuses this one query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, false, new String[]{"user_rating"}, new Callable<List<UserRatingModel>>() {
      @Override
      public List<UserRatingModel> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Sized to the row count, so an empty table gives an empty list, not null.
          final List<UserRatingModel> _result = new ArrayList<UserRatingModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            final UserRatingModel _item = new UserRatingModel(_tmpUserId,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the captured query to Room's pool only once the callable is garbage-collected,
        // because call may run again at any earlier point.
        _statement.release();
      }
    });
  }
}
