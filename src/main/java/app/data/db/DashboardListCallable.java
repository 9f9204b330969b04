/*
 * Reads every row of the dashboard query back into DashboardModel objects, undoing the encoding
 * done by DashboardDaoImpl's insert adapter. For each row it builds an empty model and fills it
 * through setters. The id is read as text, badges as JSON, likes and gifts through the list
 * converter, and conversations and matches as JSON lists whose element types come from type
 * tokens. The cursor is closed after every run, and the query is released only when this callable
 * is finalized.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

import de.selreria.app.domain.models.entities.BadgesModel;
import de.selreria.app.domain.models.entities.DashboardModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converters.ConversationListTypeToken;
import converters.MatchListTypeToken;

import kotlin.collections.EmptyList;

@SuppressWarnings({"unchecked", "deprecation"})
public class DashboardListCallable extends Object implements Callable {
  public final DashboardDaoImpl dao;

  public final RoomSQLiteQuery query;

  public DashboardListCallable(DashboardDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Object call() {
    final Cursor _cursor = DBUtil.query(dao.database, query, false);
    try {
      // Columns are found by name, so the select may list them in any order, and a missing one
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBadgesModel = CursorUtil.getColumnIndexOrThrow(_cursor, "badgesModel");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfGifts = CursorUtil.getColumnIndexOrThrow(_cursor, "gifts");
      final int _cursorIndexOfConversations = CursorUtil.getColumnIndexOrThrow(_cursor, "conversations");
      final int _cursorIndexOfMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "matches");
      final List<DashboardModel> _result = new ArrayList<DashboardModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardModel _item;
        _item = new DashboardModel();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final BadgesModel _tmpBadgesModel;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBadgesModel);
        // Parsed without an empty-string check, which matches the insert side since it always
        // writes badges through Gson.
        _tmpBadgesModel = dao.badgesConverter.gson.fromJson(_tmp, BadgesModel.class);
        _item.setBadgesModel(_tmpBadgesModel);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLikes);
        _item.setLikes(dao.intListConverter.stringToList(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfGifts);
        _item.setGifts(dao.intListConverter.stringToList(_tmp_2));
        final List _tmpConversations;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfConversations);
        // An empty string stands for a null or empty list on write, so both read back as
        // EmptyList.INSTANCE.
        if (Intrinsics.areEqual(_tmp_3, "")) {
          _tmpConversations = EmptyList.INSTANCE;
        } else {
          // The type token supplies the list's element type, which Gson can't learn from the raw
          // List class.
          _tmpConversations = (List) dao.conversationsConverter.gson.fromJson(_tmp_3, new ConversationListTypeToken().getType());
        }
        _item.setConversations(_tmpConversations);
        final List _tmpMatches;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfMatches);
        if (Intrinsics.areEqual(_tmp_4, "")) {
          _tmpMatches = EmptyList.INSTANCE;
        } else {
          // Follows the conversations rule: "" reads back as EmptyList.INSTANCE, and anything else
          // is parsed with the MatchListTypeToken type.
          _tmpMatches = (List) dao.matchesConverter.gson.fromJson(_tmp_4, new MatchListTypeToken().getType());
        }
        _item.setMatches(_tmpMatches);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Kept until finalize because RxRoom may call call again on every table change.
    query.release();
  }
}
