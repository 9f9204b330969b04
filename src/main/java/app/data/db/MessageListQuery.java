/*
 * Reads every row of a messages query into a list of MessageModel for MessageDao.getMessages,
 * which wraps it in a Flowable that calls it again whenever the messages table changes. Each call
 * looks up column positions by name once, then reads each row field by field. createdAt goes
 * through the DAO's dateConverter. The pooled query is kept across calls and goes back to Room's
 * pool only in finalize.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.selreria.app.domain.models.entities.MessageModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class MessageListQuery implements Callable {
    public final MessageDao dao;
    public final RoomSQLiteQuery query;

    public MessageListQuery(MessageDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        // The cursor belongs to this call, and the finally block closes it even when a column
        // lookup throws.
        Cursor cursor = DBUtil.query(dao.database, query, false);
        List<MessageModel> ret = null;
        try {
            // Looking columns up by name frees the reader from the column order of SELECT *. A
            // missing column throws before any row is read.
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
            // The list is sized from the row count and created before the loop, so a query with no
            // rows returns an empty list rather than null.
            ret = new ArrayList<MessageModel>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop ends after the last row.
            while(cursor.moveToNext()) {
                final int messageId;
                messageId = cursor.getInt(idColumnIndex);
                final String messageUuid;
                // Text columns are read with getString directly and have no null check of their
                // own.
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
                // seen and receiverUserId are nullable, so isNull is checked first. A NULL stays
                // null instead of becoming whatever getInt returns for it.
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
                // createdAt gets the same null handling: a NULL column passes a null Long to
                // toDate.
                if (cursor.isNull(createdAtColumnIndex)) {
                    _tmp = null;
                }
                else {
                    _tmp = cursor.getLong(createdAtColumnIndex);
                }
                createdAt = dao.dateConverter.toDate(_tmp);
                final int messageStatus;
                messageStatus = cursor.getInt(messageStatusColumnIndex);
                // Arguments follow the constructor's parameter order. Many of them are ints, so a
                // slip here would still compile and would quietly swap fields such as senderUserId
                // and contentType.
                ret.add(new MessageModel(messageId,
                        messageUuid,
                        messageConversationId,
                        messageSenderUserId,
                        messageContentType,
                        message,
                        title,
                        messageType,
                        fileUrl,
                        thumbFileUrl,
                        seen,
                        receiverUserId,
                        authProfileImage,
                        authProfileThumb,
                        createdAt,
                        messageStatus));
            }
        } finally {
            cursor.close();
        }
        return ret;
    }

    /**
     * Releasing the query in finalize keeps it valid for every re-run of the Flowable. It goes
     * back to the pool only when this callable is garbage collected.
     */
    @Override
    public void finalize() {
        query.release();
    }
}
