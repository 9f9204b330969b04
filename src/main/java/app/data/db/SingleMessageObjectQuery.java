/*
 * Reads the first row of a messages query into one MessageModel for
 * MessageDao.selectLastMessageByConversationId, which runs it through RxRoom as a Single. Columns
 * are found by name, nullable columns are checked with isNull, and the DAO's dateConverter turns
 * createdAt into a Date. When the query yields no row it throws EmptyResultSetException, which the
 * Single delivers as its error. The pooled query is released only in finalize.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.selreria.app.domain.models.entities.MessageModel;

import java.util.Date;
import java.util.concurrent.Callable;

public class SingleMessageObjectQuery implements Callable {
  public final MessageDao dao;
  public final RoomSQLiteQuery query;

  public SingleMessageObjectQuery(MessageDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Release is tied to garbage collection rather than to call(), so the query stays bound while
   * this callable may still run.
   */
  @Override
  public void finalize() {
    query.release();
  }

  @Override
  public Object call() {
    // The finally block closes this cursor on every path, including the empty-result throw.
    Cursor cursor = DBUtil.query(dao.database, query, false);
    MessageModel ret = null;
    try {
      // getColumnIndexOrThrow fails at once if the result lacks any of these column names.
      final int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int uuidColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
      final int conversationIdColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
      final int senderUserIdColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "senderUserId");
      final int contentTypeColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
      final int messageColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "message");
      final int titleColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "title");
      final int messageTypeColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
      final int fileUrlColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "fileUrl");
      final int thumbFileUrlColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "thumbFileUrl");
      final int seenColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "seen");
      final int receiverUserIdColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "receiverUserId");
      final int authProfileImageColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "authProfileImage");
      final int authProfileThumbColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "authProfileThumb");
      final int createdAtColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
      final int messageStatusColumnIndex =
          CursorUtil.getColumnIndexOrThrow(cursor, "messageStatus");
      // Only the first row is read. The caller's LIMIT 1 makes it the only row.
      if(cursor.moveToFirst()) {
        final int messageId;
        messageId = cursor.getInt(idColumnIndex);
        final String messageUuid;
        messageUuid = cursor.getString(uuidColumnIndex);
        final int messageConversationId;
        messageConversationId = cursor.getInt(conversationIdColumnIndex);
        final int messageSenderUserId;
        messageSenderUserId = cursor.getInt(senderUserIdColumnIndex);
        final int messageContentType;
        messageContentType = cursor.getInt(contentTypeColumnIndex);
        final String message;
        message = cursor.getString(messageColumnIndex);
        final String title;
        title = cursor.getString(titleColumnIndex);
        final int messageType;
        messageType = cursor.getInt(messageTypeColumnIndex);
        final String fileUrl;
        fileUrl = cursor.getString(fileUrlColumnIndex);
        final String thumbFileUrl;
        thumbFileUrl = cursor.getString(thumbFileUrlColumnIndex);
        final Integer seen;
        // A NULL seen or receiverUserId stays null instead of being read as a number.
        if (cursor.isNull(seenColumnIndex)) {
          seen = null;
        }
        else {
          seen = cursor.getInt(seenColumnIndex);
        }
        final Integer receiverUserId;
        if (cursor.isNull(receiverUserIdColumnIndex)) {
          receiverUserId = null;
        }
        else {
          receiverUserId = cursor.getInt(receiverUserIdColumnIndex);
        }
        final String authProfileImage;
        authProfileImage = cursor.getString(authProfileImageColumnIndex);
        final String authProfileThumb;
        authProfileThumb = cursor.getString(authProfileThumbColumnIndex);
        final Date createdAt;
        final Long _tmp;
        // A NULL createdAt passes a null Long to the converter.
        if (cursor.isNull(createdAtColumnIndex)) {
          _tmp = null;
        }
        else {
          _tmp = cursor.getLong(createdAtColumnIndex);
        }
        createdAt = dao.dateConverter.toDate(_tmp);
        final int messageStatus;
        messageStatus = cursor.getInt(messageStatusColumnIndex);
        // Argument order must match the MessageModel constructor. The many int parameters mean a
        // swap would not be caught at compile time.
        ret = new MessageModel(messageId,messageUuid,messageConversationId,messageSenderUserId,messageContentType,message,title,messageType,fileUrl,thumbFileUrl,seen,receiverUserId,authProfileImage,authProfileThumb,createdAt,messageStatus);
      }
      else {
        // This is reached only when there are zero rows, so the method never returns null. The
        // exception message includes the SQL.
        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
      }
    } finally {
      cursor.close();
    }
    return ret;
  }
}
