/*
 * Reads and writes the `user` table: insertUser empties the table before inserting one row, and
 * getUser reads at most one row. Writes go through an insertion adapter that binds 29 model fields
 * to positional parameters. It maps nullable scalars to SQL NULL, turns profile files and the
 * search model into Gson JSON, and passes subscriptions and tags through their converters'
 * toDbString. getUser's cursor loop reverses each mapping column by column. Both write paths run
 * in Room transactions, and the delete reuses one shared compiled statement.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import de.selreria.app.domain.models.entities.SearchModel;
import de.selreria.app.domain.models.entities.TagModel;
import de.selreria.app.domain.models.entities.UserModel;

import kotlin.collections.EmptyList;

import io.reactivex.Flowable;

import converters.ColorConverter;
import converters.DateConverter;
import converters.LongConverter;
import converters.ProfileFilesTypeToken;
import converters.StringListConverter;
import converters.SubscriptionsTypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class UserDao2 extends UserDao {
    public final RoomDatabase database;
    /**
     * Built once per DAO; its createQuery and bind below must agree on the order of all 29
     * columns.
     */
    public final EntityInsertionAdapter<UserModel> userInsertionAdapter;
    /**
     * Each converter instance belongs to this DAO and is used for exactly one user field, the one
     * in its name; for profile files and the search model only the gson inside the converter is
     * used directly.
     */
    public final StringListConverter profileFilesConverter = new StringListConverter();
    public final LongConverter subscriptionsConverter = new LongConverter();
    public final ColorConverter tagsConverter = new ColorConverter();
    public final DateConverter searchModelConverter = new DateConverter(2);
    /**
     * A shared compiled DELETE: every acquire has to be matched by a release, which clearUsers
     * does in its finally block.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public UserDao2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.userInsertionAdapter = new EntityInsertionAdapter<UserModel>(roomDatabase) {

            @Override
            public String createQuery() {
                // The column order fixes the 1-based parameter indexes bind uses: id is 1,
                // loginProviderId 2, on through searchModel 29. Adding or moving a column means
                // renumbering every bind call after it. OR REPLACE overwrites a row whose key
                // conflicts instead of failing.
                return "INSERT OR REPLACE INTO `user`(`id`,`loginProviderId`,`userName`,`aboutMe`,`age`,`bodyId`,`bodyName`,`email`,`firstName`,`gender`,`height`,`lastName`,`distance`,`bearing`,`latitude`,`longitude`,`placeId`,`city`,`country`,`registrationType`,`status`,`partnerChatStatus`,`isBlocked`,`isRated`,`conversationId`,`profileFiles`,`subscriptions`,`tags`,`searchModel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserModel userModel) {
                UserModel model = userModel;
                // id, age, gender and status are primitives and are bound directly, with no NULL
                // case.
                long id = model.getId();
                supportSQLiteStatement.bindLong(1, id);
                // bindString rejects null, so every nullable string column is guarded and written
                // as SQL NULL instead.
                if (model.getLoginProviderId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, model.getLoginProviderId());
                }
                if (model.getUserName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, model.getUserName());
                }
                if (model.getAboutMe() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, model.getAboutMe());
                }
                supportSQLiteStatement.bindLong(5, (long) model.getAge());
                if (model.getBodyId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    // Nullable Integer fields are unboxed with intValue and widened, e.g. a bodyId
                    // of 7 is bound as 7L.
                    supportSQLiteStatement.bindLong(6, (long) model.getBodyId().intValue());
                }
                if (model.getBodyName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, model.getBodyName());
                }
                if (model.getEmail() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, model.getEmail());
                }
                if (model.getFirstName() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, model.getFirstName());
                }
                supportSQLiteStatement.bindLong(10, (long) model.getGender());
                if (model.getHeight() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, (long) model.getHeight().intValue());
                }
                if (model.getLastName() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, model.getLastName());
                }
                if (model.getDistance() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    // Distance, bearing, latitude and longitude are bound as REAL values through
                    // doubleValue, or as NULL when absent.
                    supportSQLiteStatement.bindDouble(13, model.getDistance().doubleValue());
                }
                if (model.getBearing() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindDouble(14, model.getBearing().doubleValue());
                }
                if (model.getLatitude() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindDouble(15, model.getLatitude().doubleValue());
                }
                if (model.getLongitude() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindDouble(16, model.getLongitude().doubleValue());
                }
                if (model.getPlaceId() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, model.getPlaceId());
                }
                if (model.getCity() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, model.getCity());
                }
                if (model.getCountry() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, model.getCountry());
                }
                if (model.getRegistrationType() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, model.getRegistrationType());
                }
                supportSQLiteStatement.bindLong(21, (long) model.getStatus());
                // Booleans are stored as 1 or 0; getUser turns any nonzero value back into true.
                supportSQLiteStatement.bindLong(22, model.getPartnerChatStatus() ? 1 : 0);
                supportSQLiteStatement.bindLong(23, model.isBlocked() ? 1 : 0);
                supportSQLiteStatement.bindLong(24, model.isRated() ? 1 : 0);
                if (model.getConversationId() == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindLong(25, (long) model.getConversationId().intValue());
                }
                StringListConverter stringListConverter = UserDao2.this.profileFilesConverter;
                Collection<?> profileFiles = model.getProfileFiles();
                // The converter field is final and set at construction, so this check does not
                // fire.
                Objects.requireNonNull(stringListConverter);
                // Null and empty lists are both written as the empty string. For example, [] gives
                // "" while a one-element list gives a Gson JSON array. getUser maps "" back to an
                // empty list, so a null list is read back as empty rather than null.
                String mutableListToString = ((profileFiles == null || profileFiles.isEmpty()) ? 1 : 0) != 0 ? "" : stringListConverter.gson.toJson(profileFiles);
                Intrinsics.checkNotNullExpressionValue(mutableListToString, "gson.toJson(list)");
                supportSQLiteStatement.bindString(26, mutableListToString);
                // Whatever toDbString returns goes straight into bindString, so it has to be a
                // non-null string.
                supportSQLiteStatement.bindString(27, UserDao2.this.subscriptionsConverter.toDbString(model.getSubscriptions()));
                supportSQLiteStatement.bindString(28, UserDao2.this.tagsConverter.toDbString(model.getTags()));
                DateConverter dateConverter = UserDao2.this.searchModelConverter;
                SearchModel searchModel = model.getSearchModel();
                Objects.requireNonNull(dateConverter);
                // A missing search model is written as "", which getUser turns into a fresh
                // default SearchModel rather than null.
                String json = searchModel != null ? dateConverter.gson.toJson(searchModel) : "";
                Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(searchModel)");
                supportSQLiteStatement.bindString(29, json);
            }
        };
        // The SQL has no WHERE clause, so each execution removes every row of user.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM user";
            }
        };
    }

    // Replaces whatever user is stored with the given one.
    public static void insertUser(UserDao2 userDao2, UserModel userDataModel) {
        // Fails with a NullPointerException before the table is touched if the model is null.
        Intrinsics.checkNotNullParameter(userDataModel, "userDataModel");
        // The delete commits in its own transaction before the insert's transaction begins. The
        // table is therefore empty between the two commits, and it stays empty if the insert
        // throws.
        userDao2.clearUsers();
        userDao2.database.assertNotSuspendingTransaction();
        userDao2.database.beginTransaction();
        try {
            userDao2.userInsertionAdapter.insert(userDataModel);
            // Skipped when insert throws, so endTransaction rolls the insert back.
            userDao2.database.setTransactionSuccessful();
        } finally {
            userDao2.database.endTransaction();
        }
    }

    @Override
    public void clearUsers() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken before the transaction begins and given back in finally after it
        // ends, so it returns to the shared pool even when the delete throws.
        SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Without this call endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(acquire);
        }
    }

    @Override
    public Flowable<List<UserModel>> getUser() {
        // Borrowed from Room's query pool with no bound arguments; the same instance serves every
        // emission of the Flowable.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        // RxRoom runs call() on subscription and again whenever Room reports a change to the user
        // table, so the commits in clearUsers and insertUser can each produce a new list. The
        // false argument means the read is not wrapped in a transaction.
        return RxRoom.createFlowable(this.database, false, new String[]{"user"}, new Callable<List<UserModel>>() {
            // call() reuses the same query on every emission, so it can only go back to the pool
            // once the Callable itself is garbage-collected.
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<UserModel> call() {
                UserDao2 userDao2 = UserDao2.this;
                RoomDatabase roomDatabase = userDao2.database;
                RoomSQLiteQuery roomQuery = acquire;
                Cursor query = DBUtil.query(roomDatabase, roomQuery, false);
                try {
                    // Column positions are resolved by name once per run; a missing column throws
                    // IllegalArgumentException before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int loginProviderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "loginProviderId");
                    int userNameIndex = CursorUtil.getColumnIndexOrThrow(query, "userName");
                    int aboutMeIndex = CursorUtil.getColumnIndexOrThrow(query, "aboutMe");
                    int ageIndex = CursorUtil.getColumnIndexOrThrow(query, "age");
                    int bodyIdIndex = CursorUtil.getColumnIndexOrThrow(query, "bodyId");
                    int bodyNameIndex = CursorUtil.getColumnIndexOrThrow(query, "bodyName");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(query, "email");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(query, "firstName");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(query, "gender");
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(query, "height");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(query, "lastName");
                    int distanceIndex = CursorUtil.getColumnIndexOrThrow(query, "distance");
                    int bearingIndex = CursorUtil.getColumnIndexOrThrow(query, "bearing");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                    int placeIdIndex = CursorUtil.getColumnIndexOrThrow(query, "placeId");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(query, "city");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(query, "country");
                    int registrationTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "registrationType");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int partnerChatStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "partnerChatStatus");
                    int isBlockedIndex = CursorUtil.getColumnIndexOrThrow(query, "isBlocked");
                    int isRatedIndex = CursorUtil.getColumnIndexOrThrow(query, "isRated");
                    int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(query, "conversationId");
                    int profileFilesIndex = CursorUtil.getColumnIndexOrThrow(query, "profileFiles");
                    int subscriptionsIndex = CursorUtil.getColumnIndexOrThrow(query, "subscriptions");
                    int tagsIndex = CursorUtil.getColumnIndexOrThrow(query, "tags");
                    int searchModelIndex = CursorUtil.getColumnIndexOrThrow(query, "searchModel");
                    // Used only to presize the list.
                    int count = query.getCount();
                    ArrayList arrayList = new ArrayList(count);
                    while (query.moveToNext()) {
                        // Stays null unless the column holds a value.
                        Integer conversationId = null;
                        int id = query.getInt(idIndex);
                        String loginProviderId = query.getString(loginProviderIdIndex);
                        String userName = query.getString(userNameIndex);
                        String aboutMe = query.getString(aboutMeIndex);
                        int age = query.getInt(ageIndex);
                        // Nullable numbers check isNull first, so a SQL NULL becomes null instead
                        // of the cursor's 0.
                        Integer bodyId = query.isNull(bodyIdIndex) ? null : Integer.valueOf(query.getInt(bodyIdIndex));
                        String bodyName = query.getString(bodyNameIndex);
                        String email = query.getString(emailIndex);
                        String firstName = query.getString(firstNameIndex);
                        int gender = query.getInt(genderIndex);
                        Integer height = query.isNull(heightIndex) ? null : Integer.valueOf(query.getInt(heightIndex));
                        String lastName = query.getString(lastNameIndex);
                        Double distance = query.isNull(distanceIndex) ? null : Double.valueOf(query.getDouble(distanceIndex));
                        Double bearing = query.isNull(bearingIndex) ? null : Double.valueOf(query.getDouble(bearingIndex));
                        Double latitude = query.isNull(latitudeIndex) ? null : Double.valueOf(query.getDouble(latitudeIndex));
                        Double longitude = query.isNull(longitudeIndex) ? null : Double.valueOf(query.getDouble(longitudeIndex));
                        String placeId = query.getString(placeIdIndex);
                        String city = query.getString(cityIndex);
                        String country = query.getString(countryIndex);
                        String registrationType = query.getString(registrationTypeIndex);
                        int status = query.getInt(statusIndex);
                        boolean partnerChatStatus = query.getInt(partnerChatStatusIndex) != 0;
                        boolean isBlocked = query.getInt(isBlockedIndex) != 0;
                        boolean isRated = query.getInt(isRatedIndex) != 0;
                        if (!query.isNull(conversationIdIndex)) {
                            conversationId = Integer.valueOf(query.getInt(conversationIdIndex));
                        }
                        String profileFilesJson = query.getString(profileFilesIndex);
                        StringListConverter stringListConverter = userDao2.profileFilesConverter;
                        Objects.requireNonNull(stringListConverter);
                        // Throws a NullPointerException when the column is SQL NULL; bind never
                        // writes NULL to this column.
                        Intrinsics.checkNotNullParameter(profileFilesJson, "value");
                        // "" becomes the shared empty list; anything else is parsed by Gson with
                        // the ProfileFilesTypeToken type.
                        List profileFiles = Intrinsics.areEqual(profileFilesJson, "") ? EmptyList.INSTANCE : (List) stringListConverter.gson.fromJson(profileFilesJson, new ProfileFilesTypeToken().getType());
                        // Gson returns null for the JSON text null, which this check turns into an
                        // exception.
                        Intrinsics.checkNotNullExpressionValue(profileFiles, "gson.fromJson(value, object : TypeToken<List<FileModel>>() {}.type)");
                        String subscriptionsJson = query.getString(subscriptionsIndex);
                        LongConverter longConverter = userDao2.subscriptionsConverter;
                        Objects.requireNonNull(longConverter);
                        Intrinsics.checkNotNullParameter(subscriptionsJson, "value");
                        // Same decoding rule as for profile files, with SubscriptionsTypeToken; a
                        // "" column yields an empty list.
                        List subscriptions = Intrinsics.areEqual(subscriptionsJson, "") ? EmptyList.INSTANCE : (List) longConverter.gson.fromJson(subscriptionsJson, new SubscriptionsTypeToken().getType());
                        Intrinsics.checkNotNullExpressionValue(subscriptions, "gson.fromJson(value, object : TypeToken<List<SubscriptionModel>>() {}.type)");
                        // Tags are decoded by the fromDbString of the same converter whose
                        // toDbString wrote them in bind.
                        List<TagModel> tags = userDao2.tagsConverter.fromDbString(query.getString(tagsIndex));
                        String searchModelJson = query.getString(searchModelIndex);
                        DateConverter dateConverter2 = userDao2.searchModelConverter;
                        Objects.requireNonNull(dateConverter2);
                        Intrinsics.checkNotNullParameter(searchModelJson, "value");
                        // Only the last constructor argument differs between the two branches: ""
                        // gives a new default SearchModel, and anything else is parsed by Gson.
                        if (Intrinsics.areEqual(searchModelJson, "")) {
                            arrayList.add(new UserModel(id, loginProviderId, userName, aboutMe, age, bodyId, bodyName, email, firstName, gender, height, lastName, distance, bearing, latitude, longitude, placeId, city, country, registrationType, status, partnerChatStatus, isBlocked, isRated, conversationId, profileFiles, subscriptions, tags, new SearchModel()));
                        } else {
                            Object fromJson = dateConverter2.gson.fromJson(searchModelJson, SearchModel.class);
                            Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(value, SearchModel::class.java)");
                            arrayList.add(new UserModel(id, loginProviderId, userName, aboutMe, age, bodyId, bodyName, email, firstName, gender, height, lastName, distance, bearing, latitude, longitude, placeId, city, country, registrationType, status, partnerChatStatus, isBlocked, isRated, conversationId, profileFiles, subscriptions, tags, (SearchModel) fromJson));
                        }
                    }
                    // The LIMIT 1 query means the list holds zero or one user; an empty table
                    // yields an empty list, not an error.
                    return arrayList;
                } finally {
                    // Closed in finally, so a conversion exception still frees the cursor before
                    // it propagates out of call().
                    query.close();
                }
            }
        });
    }
}
