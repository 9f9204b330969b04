/*
 * Runs a one-column query over the dashboard table and turns each row's JSON text into a
 * BadgesModel using the DAO's badge converter. RxRoom calls it again each time the table changes,
 * so each run returns a fresh snapshot of the list.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import de.selreria.app.domain.models.entities.BadgesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class BadgesListCallable extends Object implements Callable {
  public final DashboardDaoImpl dao;

  public final RoomSQLiteQuery query;

  public BadgesListCallable(DashboardDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Object call() {
    final Cursor _cursor = DBUtil.query(dao.database, query, false);
    try {
      final List<BadgesModel> _result = new ArrayList<BadgesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BadgesModel _item;
        final String _tmp;
        // Reads column 0 by position, which works only because getBadges selects the single
        // badgesModel column.
        _tmp = _cursor.getString(0);
        _item = dao.badgesConverter.gson.fromJson(_tmp, BadgesModel.class);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    query.release();
  }
}
