/*
 * Gives access to the messages table. The constructor builds an insert adapter and shared delete
 * statements once. Each query method takes a RoomSQLiteQuery from Room's pool, binds its arguments
 * and hands it to a callable class that reads the cursor. The Flowable and Single methods run
 * lazily through RxRoom, while getMessageText and deleteMessage run on the caller's thread. The
 * callables read database and dateConverter back from this object.
 */
package app.data.db;

import androidx.room.RxRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import de.selreria.app.domain.models.dataModels.GetDateInMessageModel;
import io.reactivex.Flowable;
import io.reactivex.Single;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.DateConverter2;
import de.selreria.app.domain.models.entities.MessageModel;

import java.util.Date;

public final class MessageDao extends EmptyDaoL {
    /**
     * The query callables use this to turn stored createdAt longs back into Date values.
     */
    public final DateConverter2 dateConverter = new DateConverter2();
    public final RoomDatabase database;
    /**
     * Writes one MessageModel per call with INSERT OR REPLACE, so a row that clashes on a key
     * replaces the old row instead of being rejected.
     */
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByConversationIdAndUuidStatement;
    public final SharedSQLiteStatement deleteByConversationStatement;
    public final SharedSQLiteStatement deleteByIdStatement;

    public MessageDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                MessageModel model = (MessageModel) o;
                // Bind indexes 1 to 16 follow the column list in createQuery, so a change to
                // either one must be made to the other in step.
                statement.bindLong(1, model.getId());
                if (model.getUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, model.getUuid());
                }
                statement.bindLong(3, model.getConversationId());
                statement.bindLong(4, model.getSenderUserId());
                statement.bindLong(5, model.getContentType());
                if (model.getMessage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, model.getMessage());
                }
                if (model.getTitle() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, model.getTitle());
                }
                statement.bindLong(8, model.getMessageType());
                if (model.getFileUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, model.getFileUrl());
                }
                if (model.getThumbFileUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, model.getThumbFileUrl());
                }
                // seen and receiverUserId are boxed here, so null is stored as NULL instead of
                // calling intValue on null and throwing.
                if (model.getSeen() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, model.getSeen().intValue());
                }
                if (model.getReceiverUserId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, model.getReceiverUserId().intValue());
                }
                if (model.getAuthProfileImage() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, model.getAuthProfileImage());
                }
                if (model.getAuthProfileThumb() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, model.getAuthProfileThumb());
                }
                // createdAt is stored as epoch milliseconds
                Date createdAt = model.getCreatedAt();
                Long timestamp;
                if (createdAt == null) {
                    timestamp = null;
                } else {
                    timestamp = createdAt.getTime();
                }
                // Example: a Date 1500 ms after the epoch binds 1500. Reading the value back goes
                // through dateConverter.toDate.
                if (timestamp == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, timestamp);
                }
                statement.bindLong(16, model.getMessageStatus());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `messages`(`id`,`uuid`,`conversationId`,`senderUserId`,`contentType`,`message`,`title`,`messageType`,`fileUrl`,`thumbFileUrl`,`seen`,`receiverUserId`,`authProfileImage`,`authProfileThumb`,`createdAt`,`messageStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Each shared statement is compiled once and handed out by acquire, and callers must
        // release it so it can be reused.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM messages";
            }
        };
        deleteByConversationIdAndUuidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM messages WHERE conversationId=? AND uuid=?";
            }
        };
        deleteByConversationStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM messages WHERE conversationId=?";
            }
        };
        deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM messages WHERE id=?";
            }
        };
    }

    /** The messages of one conversation, oldest first, again on every change of the table. */
    public Flowable<List<MessageModel>> getMessages(int conversationId) {
        // The query comes from Room's pool with one argument slot. MessageListQuery releases it
        // when it is collected, because the Flowable runs it again on each change to the messages
        // table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE conversationId=? ORDER BY createdAt ASC", 1);
        query.bindLong(1, conversationId);
        return RxRoom.createFlowable(database, false, new String[]{"messages"}, new MessageListQuery(this, query));
    }

    /**
     * Emits the earliest message of the conversation by createdAt, or fails with
     * EmptyResultSetException when the conversation has no messages.
     */
    public Single<MessageModel> selectFirstMessageByConversationId(int conversationId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE conversationId=? ORDER BY createdAt ASC LIMIT 1", 1);
        query.bindLong(1, conversationId);
        return RxRoom.createSingle(new SingleMessageQuery(this, query));
    }

    /**
     * Orders newest first and reads the row through SingleMessageObjectQuery, so it emits the
     * latest message, or fails when the conversation is empty.
     */
    public Single<MessageModel> selectLastMessageByConversationId(int conversationId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE conversationId=? ORDER BY createdAt DESC LIMIT 1", 1);
        query.bindLong(1, conversationId);
        return RxRoom.createSingle(new SingleMessageObjectQuery(this, query));
    }

    /**
     * Looks up createdAt by uuid and receiver. Only the first matching row is used, and when
     * nothing matches the Single fails.
     */
    public Single<GetDateInMessageModel> getMessageCreatedAt(String uuid, int receiverUserId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT createdAt FROM messages WHERE uuid=? AND receiverUserId=?", 2);
        query.bindString(1, uuid);
        query.bindLong(2, receiverUserId);
        return RxRoom.createSingle(new CreatedAtQuery(this, query));
    }

    /** The text of the message with this uuid, "" when there is none. */
    public String getMessageText(String uuid) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT message FROM messages WHERE uuid=?", 1);
        query.bindString(1, uuid);
        // This runs at once on the calling thread, unlike the Rx methods above.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // Column 0 is message, the only column selected. A missing row and a NULL message both
            // give an empty string.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
        } finally {
            cursor.close();
            // The query is released here, after the cursor is closed, because nothing reuses it.
            query.release();
        }
    }

    public void deleteMessage(int id) {
        // This check fails fast when the call comes from a suspending transaction, before a shared
        // statement is taken.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByIdStatement.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            // Deleting an id that does not exist changes no rows and raises no error.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after endTransaction on both success and failure, so it is
            // free for the next call.
            deleteByIdStatement.release(statement);
        }
    }
}
