/*
 * Stores, clears and observes rows of the bodies table through a Room database. insertAll deletes
 * all rows and then writes the given list, and clearBodies only deletes. getBodies gives a
 * Flowable that reruns BodyListCallable whenever the bodies table is written. The insert adapter
 * and the delete statement are built once here and reused across calls.
 */
package app.data.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import io.reactivex.Flowable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.selreria.app.domain.models.entities.BodyModel;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BodyDaoImpl extends BodyDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public BodyDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<BodyModel>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bodies`(`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BodyModel value) {
        // The id is bound as a long, and a null name is bound as SQL NULL rather than passed to
        // bindString.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bodies";
        return _query;
      }
    };
  }

  // Clears the table first, then stores the given bodies.
  public static void insertAll(BodyDaoImpl dao, final List<BodyModel> bodies) {
    // The delete commits in its own transaction before the insert transaction begins.
    dao.clearBodies();
    dao.database.assertNotSuspendingTransaction();
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(bodies);
      dao.database.setTransactionSuccessful();
    } finally {
      // If insert throws, setTransactionSuccessful is never reached, so endTransaction rolls back
      // the inserted rows.
      dao.database.endTransaction();
    }
  }

  @Override
  public void clearBodies() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released in finally so the shared statement goes back for reuse even if the delete fails.
      deleteAllStatement.release(_stmt);
    }
  }

  public Flowable<List<BodyModel>> getBodies() {
    return RxRoom.createFlowable(database, false, new String[]{"bodies"},
        new BodyListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM bodies", 0)));
  }
}
