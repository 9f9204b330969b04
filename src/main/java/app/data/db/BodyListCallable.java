/*
 * Reads every row of the bodies query into BodyModel objects, finding the id and name columns by
 * name, then closes the cursor. The query object is kept for reuse across runs and is released
 * only when this callable is finalized.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.selreria.app.domain.models.entities.BodyModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class BodyListCallable extends Object implements Callable {
  public final BodyDaoImpl dao;

  public final RoomSQLiteQuery query;

  public BodyListCallable(BodyDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Object call() {
    final Cursor _cursor = DBUtil.query(dao.database, query, false);
    try {
      // Throws if the column is missing, so a result without id or name fails here instead of
      // reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<BodyModel> _result = new ArrayList<BodyModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final BodyModel _item = new BodyModel(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the query to Room's pool, which can't happen after each call because the Flowable
    // may run call again.
    query.release();
  }
}
