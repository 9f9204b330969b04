/*
 * Turns pages of rows from the conversations query into ConversationModel objects for Android
 * paging. The LimitOffsetDataSource base runs the query one page at a time and invalidates itself
 * when the conversations table changes. convertRows then rebuilds each row with the converters
 * held by the DAO, which it reaches through the factory. Each conversion mirrors the DAO's insert
 * binding, so the two must be changed together.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import kotlin.jvm.internal.Intrinsics;

import de.selreria.app.domain.models.entities.ConversationModel;
import de.selreria.app.domain.models.entities.MessageModel;
import de.selreria.app.domain.models.entities.UserModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class ConversationDataSource extends LimitOffsetDataSource<ConversationModel> {
  public final ConversationDataSourceFactory factory;

  public ConversationDataSource(ConversationDataSourceFactory factory, RoomDatabase dataSource,
      RoomSQLiteQuery sqLiteQuery, boolean inTransaction, String... tables) {
    super(dataSource,sqLiteQuery,inTransaction,tables);
    this.factory = factory;
  }

  @Override
  public List<ConversationModel> convertRows(Cursor cursor) {
    // Column indexes are looked up by name once per page, and a missing column throws before any
    // row is read.
    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
    final int _cursorIndexOfOpponent = CursorUtil.getColumnIndexOrThrow(cursor, "opponent");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final int _cursorIndexOfIsAdminConversation = CursorUtil.getColumnIndexOrThrow(cursor, "isAdminConversation");
    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(cursor, "isBlocked");
    final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(cursor, "seen");
    final int _cursorIndexOfLatestMessage = CursorUtil.getColumnIndexOrThrow(cursor, "latestMessage");
    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(cursor, "expirationDate");
    final int _cursorIndexOfDaysBeforeExpiration = CursorUtil.getColumnIndexOrThrow(cursor, "daysBeforeExpiration");
    // Sized to the cursor's row count, which for a paged query is at most one page.
    final List<ConversationModel> _result = new ArrayList<ConversationModel>(cursor.getCount());
    while(cursor.moveToNext()) {
      final int _tmpConversationId;
      _tmpConversationId = cursor.getInt(_cursorIndexOfConversationId);
      final UserModel _tmpOpponent;
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfOpponent);
      // An empty string marks a missing opponent, as the DAO writes it. areEqual also accepts a
      // null column value, which is not equal to "" and so goes to the parser.
      if (Intrinsics.areEqual(_tmp, "")) {
        _tmpOpponent = null;
      } else {
        _tmpOpponent = factory.dao.opponentConverter.gson.fromJson(_tmp, UserModel.class);
      }
      final int _tmpUserId;
      _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
      final boolean _tmpIsAdminConversation;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsAdminConversation);
      // Stored as 1 or 0, and any non-zero value, such as 2, reads as true.
      _tmpIsAdminConversation = _tmp_1 != 0;
      final boolean _tmpIsBlocked;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsBlocked);
      _tmpIsBlocked = _tmp_2 != 0;
      final Integer _tmpSeen;
      // getInt can't return NULL as an Integer, so a null seen value survives only because isNull
      // is checked first.
      if (cursor.isNull(_cursorIndexOfSeen)) {
        _tmpSeen = null;
      } else {
        _tmpSeen = cursor.getInt(_cursorIndexOfSeen);
      }
      final MessageModel _tmpLatestMessage;
      final String _tmp_3;
      _tmp_3 = cursor.getString(_cursorIndexOfLatestMessage);
      if (Intrinsics.areEqual(_tmp_3, "")) {
        _tmpLatestMessage = null;
      } else {
        _tmpLatestMessage = factory.dao.messageConverter.gson.fromJson(_tmp_3, MessageModel.class);
      }
      final Date _tmpExpirationDate;
      final Long _tmp_4;
      if (cursor.isNull(_cursorIndexOfExpirationDate)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getLong(_cursorIndexOfExpirationDate);
      }
      // Passes the nullable millisecond value, null included, to the DAO's date converter.
      _tmpExpirationDate = factory.dao.dateConverter.fromTimestamp(_tmp_4);
      final Integer _tmpDaysBeforeExpiration;
      if (cursor.isNull(_cursorIndexOfDaysBeforeExpiration)) {
        _tmpDaysBeforeExpiration = null;
      } else {
        _tmpDaysBeforeExpiration = cursor.getInt(_cursorIndexOfDaysBeforeExpiration);
      }
      // The arguments follow the same order as the columns in the DAO's insert statement.
      final ConversationModel _item = new ConversationModel(_tmpConversationId,_tmpOpponent,_tmpUserId,_tmpIsAdminConversation,_tmpIsBlocked,_tmpSeen,_tmpLatestMessage,_tmpExpirationDate,_tmpDaysBeforeExpiration);
      _result.add(_item);
    }
    return _result;
  }
}
