/*
 * Stores, clears and observes the dashboard table, where a DashboardModel is flattened into six
 * text columns. The insert adapter writes the badges, the like and gift lists, the conversations
 * and the matches through their converters. DashboardListCallable and BadgesListCallable read them
 * back through the same converter fields. insert replaces the whole table contents with one
 * dashboard, and the two Flowables rerun their query each time the dashboard table is written.
 */
package app.data.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import de.selreria.app.domain.models.entities.BadgesModel;
import io.reactivex.Flowable;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.selreria.app.domain.models.entities.DashboardModel;

import java.util.Collection;

import converters.BooleanConverter;
import converters.ConversationListConverter;
import converters.DateConverter;
import converters.MapConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDaoImpl extends DashboardDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  // Shared with BadgesListCallable and DashboardListCallable, which parse what this converter
  // writes.
  public final DateConverter badgesConverter = new DateConverter(0);

  public final BooleanConverter intListConverter = new BooleanConverter();

  public final ConversationListConverter conversationsConverter = new ConversationListConverter();

  public final MapConverter matchesConverter = new MapConverter();

  public DashboardDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<DashboardModel>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dashboard`(`id`,`badgesModel`,`likes`,`gifts`,`conversations`,`matches`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Badges always go through Gson with no null check, unlike the conversations and matches
        // below.
        final String _tmp = badgesConverter.gson.toJson(value.getBadgesModel());
        stmt.bindString(2, _tmp);
        final String _tmp_1 = intListConverter.listToString(value.getLikes());
        stmt.bindString(3, _tmp_1);
        final String _tmp_2 = intListConverter.listToString(value.getGifts());
        stmt.bindString(4, _tmp_2);
        final Collection _conversations = value.getConversations();
        final String _tmp_3;
        // Null and empty collections both become "", so a null list comes back as an empty list
        // after a round trip.
        if (_conversations == null || _conversations.isEmpty()) {
          _tmp_3 = "";
        } else {
          _tmp_3 = conversationsConverter.gson.toJson(_conversations);
        }
        stmt.bindString(5, _tmp_3);
        final Collection _matches = value.getMatches();
        final String _tmp_4;
        if (_matches == null || _matches.isEmpty()) {
          _tmp_4 = "";
        } else {
          _tmp_4 = matchesConverter.gson.toJson(_matches);
        }
        stmt.bindString(6, _tmp_4);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dashboard";
        return _query;
      }
    };
  }

  // Clears the table first, then stores the given dashboard.
  public static void insert(DashboardDaoImpl dao, final DashboardModel dashboardModel) {
    // Deleting first leaves only this dashboard in the table afterwards. The delete commits in its
    // own transaction before the insert transaction opens.
    dao.clearDashboard();
    dao.database.assertNotSuspendingTransaction();
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(dashboardModel);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
  }

  @Override
  public void clearDashboard() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released after the transaction ends, even if the delete throws, so the shared statement
      // can be reused.
      deleteAllStatement.release(_stmt);
    }
  }

  public Flowable<List<DashboardModel>> getDashboard() {
    // The Flowable emits the current list on subscribe and again each time a write touches the
    // dashboard table.
    return RxRoom.createFlowable(database, false, new String[]{"dashboard"},
        new DashboardListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM dashboard", 0)));
  }

  public Flowable<List<BadgesModel>> getBadges() {
    // Selects only the badgesModel column, so BadgesListCallable can read it at position 0.
    return RxRoom.createFlowable(database, false, new String[]{"dashboard"},
        new BadgesListCallable(this, RoomSQLiteQuery.acquire("SELECT badgesModel FROM dashboard", 0)));
  }
}
