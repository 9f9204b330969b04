/*
 * Runs the one-column createdAt query built by MessageDao.getMessageCreatedAt and turns its first
 * row into a GetDateInMessageModel, failing with EmptyResultSetException when no row matches.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.selreria.app.domain.models.dataModels.GetDateInMessageModel;

import java.util.Date;
import java.util.concurrent.Callable;

public class CreatedAtQuery implements Callable {
  public final MessageDao dao;
  public final RoomSQLiteQuery query;

  public CreatedAtQuery(MessageDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * The pooled query goes back to Room only when this object is collected, so it stays bound for
   * as long as this callable can still run.
   */
  @Override
  public void finalize() {
    query.release();
  }

  @Override
  public Object call() {
    Cursor cursor = DBUtil.query(dao.database, query, false);
    GetDateInMessageModel ret = null;
    try {
      final int createdAtColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
      if (cursor.moveToFirst()) {
        ret = new GetDateInMessageModel();
        final Date _tmpCreatedAt;
        final Long _tmp;
        // A NULL createdAt reaches the converter as a null Long and is not read with getLong.
        if (cursor.isNull(createdAtColumnIndex)) {
          _tmp = null;
        } else {
          _tmp = cursor.getLong(createdAtColumnIndex);
        }
        _tmpCreatedAt = dao.dateConverter.toDate(_tmp);
        ret.createdAt = _tmpCreatedAt;
      } else {
        // This is thrown inside the try, so the finally block still closes the cursor, and the
        // message carries the SQL text.
        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
      }
    } finally {
      cursor.close();
    }
    return ret;
  }
}
