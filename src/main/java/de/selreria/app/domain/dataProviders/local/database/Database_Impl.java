/*
 * Room database implementation that defines the SQLite schema for seven tables (user, dashboard,
 * conversations, messages, tags_and_categories, bodies, user_rating), checks that schema after
 * migrations, and hands out one lazily created DAO per accessor. createOpenHelper wraps a
 * RoomOpenHelper delegate in the open helper built by the configured factory. On open, the
 * delegate stores the database and starts the invalidation tracker built by
 * createInvalidationTracker. The table list is repeated in createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables, so a schema change must touch
 * all five. DAO fields are volatile and are filled under the instance lock.
 */
package de.selreria.app.domain.dataProviders.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.data.db.BodyDao;
import app.data.db.EmptyDaoD;
import app.data.db.EmptyDaoL;
import app.data.db.MessageDao;
import app.data.db.TableCleaner;
import app.data.db.TagCategoryDao;
import app.data.db.TagsAndCategoriesDao;
import app.data.db.UserDao2;
import app.data.db.UserRatingDaoImpl;
import app.data.db.UserSubscriptionDao;
import app.data.db.BodyDaoImpl;
import app.data.db.ConversationDaoImpl;
import app.data.db.DashboardDao;
import app.data.db.DashboardDaoImpl;
import app.data.db.UserDao;
import app.data.db.UserRatingDao;

public final class Database_Impl extends Database {
    /**
     * Each DAO field starts null and is set at most once by its accessor below. Volatile lets the
     * unlocked fast-path read see a fully built object. This field is filled by tableCleaner(),
     * and settingsDao by subscriptionDao().
     */
    public volatile TableCleaner notificationDao;
    public volatile UserDao userDao;
    public volatile BodyDao bodyDao;
    public volatile DashboardDao dashboardDao;
    public volatile EmptyDaoL messageDao;
    public volatile UserRatingDao userRatingDao;
    public volatile EmptyDaoD conversationDao;
    public volatile UserSubscriptionDao settingsDao;
    public volatile TagCategoryDao tagsAndCategoriesDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 17 is the schema version Room compares with the version stored in the file to decide
        // whether migrations run. The two strings passed after the delegate are identity hashes
        // that RoomOpenHelper checks against room_master_table on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file that already has the table without failing. user
        // has 29 columns, matching the 29 entries validateMigration expects, and id is its only
        // key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `loginProviderId` TEXT, `userName` TEXT NOT NULL, `aboutMe` TEXT, `age` INTEGER NOT NULL, `bodyId` INTEGER, `bodyName` TEXT, `email` TEXT, `firstName` TEXT, `gender` INTEGER NOT NULL, `height` INTEGER, `lastName` TEXT, `distance` REAL, `bearing` REAL, `latitude` REAL, `longitude` REAL, `placeId` TEXT, `city` TEXT, `country` TEXT, `registrationType` TEXT NOT NULL, `status` INTEGER NOT NULL, `partnerChatStatus` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `isRated` INTEGER NOT NULL, `conversationId` INTEGER, `profileFiles` TEXT NOT NULL, `subscriptions` TEXT, `tags` TEXT NOT NULL, `searchModel` TEXT, PRIMARY KEY(`id`))");
        // dashboard and tags_and_categories are keyed by a TEXT id instead of an integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard` (`id` TEXT NOT NULL, `badgesModel` TEXT NOT NULL, `likes` TEXT NOT NULL, `gifts` TEXT NOT NULL, `conversations` TEXT NOT NULL, `matches` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`conversationId` INTEGER NOT NULL, `opponent` TEXT NOT NULL, `userId` INTEGER NOT NULL, `isAdminConversation` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `seen` INTEGER, `latestMessage` TEXT, `expirationDate` INTEGER, `daysBeforeExpiration` INTEGER, PRIMARY KEY(`conversationId`))");
        // messages is keyed by uuid, not id, so two rows may share an id but never a uuid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `conversationId` INTEGER NOT NULL, `senderUserId` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `message` TEXT, `title` TEXT, `messageType` INTEGER NOT NULL, `fileUrl` TEXT, `thumbFileUrl` TEXT, `seen` INTEGER, `receiverUserId` INTEGER, `authProfileImage` TEXT, `authProfileThumb` TEXT, `createdAt` INTEGER NOT NULL, `messageStatus` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags_and_categories` (`id` TEXT NOT NULL, `tagCategories` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bodies` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per userId, so a second rating for the same user conflicts on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_rating` (`userId` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // room_master_table keeps a single row whose identity_hash must equal the first hash
        // string given to RoomOpenHelper. INSERT OR REPLACE overwrites that row under its fixed id
        // instead of adding a new one each time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '704b81e7cf0ac04b7c81407f012c19bf')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the seven entity tables are dropped. room_master_table stays, and createAllTables
        // later overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `dashboard`");
        _db.execSQL("DROP TABLE IF EXISTS `conversations`");
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        _db.execSQL("DROP TABLE IF EXISTS `tags_and_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `bodies`");
        _db.execSQL("DROP TABLE IF EXISTS `user_rating`");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. Otherwise each callback receives
        // onCreate in list order.
        if (Database_Impl.this.mCallbacks != null) {
            int _size = Database_Impl.this.mCallbacks.size();
            for (int _i = 0; _i < _size; _i++) {
                Database_Impl.this.mCallbacks.get(_i).onCreate(_db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // a callback that queries or observes tables finds them ready.
        Database_Impl.this.mDatabase = _db;
        Database_Impl.this.internalInitInvalidationTracker(_db);
        if (Database_Impl.this.mCallbacks != null) {
            int _size = Database_Impl.this.mCallbacks.size();
            for (int _i = 0; _i < _size; _i++) {
                Database_Impl.this.mCallbacks.get(_i).onOpen(_db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations run. The schema here declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, an expected TableInfo is built and compared with the one read from the
        // file, and the first mismatch throws IllegalStateException showing both, which stops the
        // open. Column arguments are name, SQL type, not-null flag and primary-key position. For
        // example, id INTEGER true 1 is a non-null column and the first key column, while 0 marks
        // a column outside the key. The map capacity equals the column count.
        HashMap<String, TableInfo.Column> _columnsUser = new HashMap<>(29);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUser.put("loginProviderId", new TableInfo.Column("loginProviderId", "TEXT", false, 0));
        _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", true, 0));
        _columnsUser.put("aboutMe", new TableInfo.Column("aboutMe", "TEXT", false, 0));
        _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0));
        _columnsUser.put("bodyId", new TableInfo.Column("bodyId", "INTEGER", false, 0));
        _columnsUser.put("bodyName", new TableInfo.Column("bodyName", "TEXT", false, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0));
        _columnsUser.put("height", new TableInfo.Column("height", "INTEGER", false, 0));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsUser.put("distance", new TableInfo.Column("distance", "REAL", false, 0));
        _columnsUser.put("bearing", new TableInfo.Column("bearing", "REAL", false, 0));
        _columnsUser.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsUser.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsUser.put("placeId", new TableInfo.Column("placeId", "TEXT", false, 0));
        _columnsUser.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsUser.put("registrationType", new TableInfo.Column("registrationType", "TEXT", true, 0));
        _columnsUser.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsUser.put("partnerChatStatus", new TableInfo.Column("partnerChatStatus", "INTEGER", true, 0));
        _columnsUser.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0));
        _columnsUser.put("isRated", new TableInfo.Column("isRated", "INTEGER", true, 0));
        _columnsUser.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", false, 0));
        _columnsUser.put("profileFiles", new TableInfo.Column("profileFiles", "TEXT", true, 0));
        _columnsUser.put("subscriptions", new TableInfo.Column("subscriptions", "TEXT", false, 0));
        _columnsUser.put("tags", new TableInfo.Column("tags", "TEXT", true, 0));
        _columnsUser.put("searchModel", new TableInfo.Column("searchModel", "TEXT", false, 0));
        // No foreign keys or indices are declared, so empty sets are expected here and for every
        // table below.
        HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesUser = new HashSet<>(0);
        TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read inspects the live table, so the check compares the file's actual shape,
        // not the text of the create statement.
        TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
            throw new IllegalStateException("Migration didn't properly handle user(de.selreria.app.domain.models.entities.UserModel).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
        }
        HashMap<String, TableInfo.Column> _columnsDashboard = new HashMap<>(6);
        _columnsDashboard.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDashboard.put("badgesModel", new TableInfo.Column("badgesModel", "TEXT", true, 0));
        _columnsDashboard.put("likes", new TableInfo.Column("likes", "TEXT", true, 0));
        _columnsDashboard.put("gifts", new TableInfo.Column("gifts", "TEXT", true, 0));
        _columnsDashboard.put("conversations", new TableInfo.Column("conversations", "TEXT", true, 0));
        _columnsDashboard.put("matches", new TableInfo.Column("matches", "TEXT", true, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysDashboard = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesDashboard = new HashSet<>(0);
        TableInfo _infoDashboard = new TableInfo("dashboard", _columnsDashboard, _foreignKeysDashboard, _indicesDashboard);
        TableInfo _existingDashboard = TableInfo.read(_db, "dashboard");
        if (!_infoDashboard.equals(_existingDashboard)) {
            throw new IllegalStateException("Migration didn't properly handle dashboard(de.selreria.app.domain.models.entities.DashboardModel).\n Expected:\n" + _infoDashboard + "\n Found:\n" + _existingDashboard);
        }
        HashMap<String, TableInfo.Column> _columnsConversations = new HashMap<>(9);
        _columnsConversations.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 1));
        _columnsConversations.put("opponent", new TableInfo.Column("opponent", "TEXT", true, 0));
        _columnsConversations.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsConversations.put("isAdminConversation", new TableInfo.Column("isAdminConversation", "INTEGER", true, 0));
        _columnsConversations.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0));
        _columnsConversations.put("seen", new TableInfo.Column("seen", "INTEGER", false, 0));
        _columnsConversations.put("latestMessage", new TableInfo.Column("latestMessage", "TEXT", false, 0));
        _columnsConversations.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", false, 0));
        _columnsConversations.put("daysBeforeExpiration", new TableInfo.Column("daysBeforeExpiration", "INTEGER", false, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysConversations = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesConversations = new HashSet<>(0);
        TableInfo _infoConversations = new TableInfo("conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations);
        TableInfo _existingConversations = TableInfo.read(_db, "conversations");
        if (!_infoConversations.equals(_existingConversations)) {
            throw new IllegalStateException("Migration didn't properly handle conversations(de.selreria.app.domain.models.entities.ConversationModel).\n Expected:\n" + _infoConversations + "\n Found:\n" + _existingConversations);
        }
        HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<>(16);
        _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        // uuid carries key position 1 and id carries 0, mirroring PRIMARY KEY(`uuid`) in
        // createAllTables.
        _columnsMessages.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsMessages.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 0));
        _columnsMessages.put("senderUserId", new TableInfo.Column("senderUserId", "INTEGER", true, 0));
        _columnsMessages.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0));
        _columnsMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMessages.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0));
        _columnsMessages.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0));
        _columnsMessages.put("thumbFileUrl", new TableInfo.Column("thumbFileUrl", "TEXT", false, 0));
        _columnsMessages.put("seen", new TableInfo.Column("seen", "INTEGER", false, 0));
        _columnsMessages.put("receiverUserId", new TableInfo.Column("receiverUserId", "INTEGER", false, 0));
        _columnsMessages.put("authProfileImage", new TableInfo.Column("authProfileImage", "TEXT", false, 0));
        _columnsMessages.put("authProfileThumb", new TableInfo.Column("authProfileThumb", "TEXT", false, 0));
        _columnsMessages.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsMessages.put("messageStatus", new TableInfo.Column("messageStatus", "INTEGER", true, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesMessages = new HashSet<>(0);
        TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
            throw new IllegalStateException("Migration didn't properly handle messages(de.selreria.app.domain.models.entities.MessageModel).\n Expected:\n" + _infoMessages + "\n Found:\n" + _existingMessages);
        }
        HashMap<String, TableInfo.Column> _columnsTagsAndCategories = new HashMap<>(3);
        _columnsTagsAndCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTagsAndCategories.put("tagCategories", new TableInfo.Column("tagCategories", "TEXT", true, 0));
        _columnsTagsAndCategories.put("tags", new TableInfo.Column("tags", "TEXT", true, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysTagsAndCategories = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesTagsAndCategories = new HashSet<>(0);
        TableInfo _infoTagsAndCategories = new TableInfo("tags_and_categories", _columnsTagsAndCategories, _foreignKeysTagsAndCategories, _indicesTagsAndCategories);
        TableInfo _existingTagsAndCategories = TableInfo.read(_db, "tags_and_categories");
        if (!_infoTagsAndCategories.equals(_existingTagsAndCategories)) {
            throw new IllegalStateException("Migration didn't properly handle tags_and_categories(de.selreria.app.domain.models.entities.TagsAndCategoriesModel).\n Expected:\n" + _infoTagsAndCategories + "\n Found:\n" + _existingTagsAndCategories);
        }
        HashMap<String, TableInfo.Column> _columnsBodies = new HashMap<>(2);
        _columnsBodies.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBodies.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysBodies = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesBodies = new HashSet<>(0);
        TableInfo _infoBodies = new TableInfo("bodies", _columnsBodies, _foreignKeysBodies, _indicesBodies);
        TableInfo _existingBodies = TableInfo.read(_db, "bodies");
        if (!_infoBodies.equals(_existingBodies)) {
            throw new IllegalStateException("Migration didn't properly handle bodies(de.selreria.app.domain.models.entities.BodyModel).\n Expected:\n" + _infoBodies + "\n Found:\n" + _existingBodies);
        }
        HashMap<String, TableInfo.Column> _columnsUserRating = new HashMap<>(2);
        _columnsUserRating.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsUserRating.put("value", new TableInfo.Column("value", "INTEGER", true, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysUserRating = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesUserRating = new HashSet<>(0);
        TableInfo _infoUserRating = new TableInfo("user_rating", _columnsUserRating, _foreignKeysUserRating, _indicesUserRating);
        TableInfo _existingUserRating = TableInfo.read(_db, "user_rating");
        if (!_infoUserRating.equals(_existingUserRating)) {
            throw new IllegalStateException("Migration didn't properly handle user_rating(de.selreria.app.domain.models.entities.UserRatingModel).\n Expected:\n" + _infoUserRating + "\n Found:\n" + _existingUserRating);
        }
    }
}, "704b81e7cf0ac04b7c81407f012c19bf", "e0058b99cf14b2bee38dee93bc089f24");
        // The database file name comes from the configuration, and the RoomOpenHelper above is
        // installed as the open callback. The factory from the same configuration decides which
        // SQLite open-helper implementation is built.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or views exist, so both maps are empty. The tracker watches only
        // the seven table names passed here, so they must match the created tables.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "dashboard", "conversations", "messages", "tags_and_categories", "bodies", "user_rating");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Fails fast on the main thread, since the deletes and VACUUM below block until they
        // finish.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes share one transaction. If any delete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `dashboard`");
            _db.execSQL("DELETE FROM `conversations`");
            _db.execSQL("DELETE FROM `messages`");
            _db.execSQL("DELETE FROM `tags_and_categories`");
            _db.execSQL("DELETE FROM `bodies`");
            _db.execSQL("DELETE FROM `user_rating`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs even after a failed delete. The FULL checkpoint copies write-ahead-log
            // content into the main file. VACUUM, which SQLite rejects inside a transaction, is
            // skipped while an outer transaction is still open; otherwise it rebuilds the file to
            // release the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // de.selreria.app.domain.dataProviders.local.database.Database
    public UserDao userDao() {
        UserDao userDao;
        // Double-checked lazy creation: once the field is set, this read needs no lock. Inside the
        // lock, the field is tested again so two racing threads still create only one UserDao2,
        // and the local copy returns the value seen under the lock.
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDao2(this);
            }
            userDao = this.userDao;
        }
        return userDao;
    }

    @Override // de.selreria.app.domain.dataProviders.local.database.Database
    public UserSubscriptionDao subscriptionDao() {
        UserSubscriptionDao settingsDao;
        // Same double-checked pattern; the UserSubscriptionDao is kept in settingsDao.
        if (this.settingsDao != null) {
            return this.settingsDao;
        }
        synchronized (this) {
            if (this.settingsDao == null) {
                this.settingsDao = new UserSubscriptionDao(this);
            }
            settingsDao = this.settingsDao;
        }
        return settingsDao;
    }

    @Override // de.selreria.app.domain.dataProviders.local.database.Database
    public EmptyDaoL messageDao() {
        EmptyDaoL messageDao;
        // Same pattern; a MessageDao is created and returned as EmptyDaoL.
        if (this.messageDao != null) {
            return this.messageDao;
        }
        synchronized (this) {
            if (this.messageDao == null) {
                this.messageDao = new MessageDao(this);
            }
            messageDao = this.messageDao;
        }
        return messageDao;
    }

    @Override // de.selreria.app.domain.dataProviders.local.database.Database
    public EmptyDaoD conversationDao() {
        EmptyDaoD conversationDao;
        // Same pattern; a ConversationDaoImpl is created and returned as EmptyDaoD.
        if (this.conversationDao != null) {
            return this.conversationDao;
        }
        synchronized (this) {
            if (this.conversationDao == null) {
                this.conversationDao = new ConversationDaoImpl(this);
            }
            conversationDao = this.conversationDao;
        }
        return conversationDao;
    }

    @Override // de.selreria.app.domain.dataProviders.local.database.Database
    public DashboardDao dashboardDao() {
        DashboardDao dashboardDao;
        // Same pattern, creating one DashboardDaoImpl per database instance.
        if (this.dashboardDao != null) {
            return this.dashboardDao;
        }
        synchronized (this) {
            if (this.dashboardDao == null) {
                this.dashboardDao = new DashboardDaoImpl(this);
            }
            dashboardDao = this.dashboardDao;
        }
        return dashboardDao;
    }

    @Override // de.selreria.app.domain.dataProviders.local.database.Database
    public BodyDao bodyDao() {
        BodyDao bodyDao;
        // Same pattern, creating one BodyDaoImpl per database instance.
        if (this.bodyDao != null) {
            return this.bodyDao;
        }
        synchronized (this) {
            if (this.bodyDao == null) {
                this.bodyDao = new BodyDaoImpl(this);
            }
            bodyDao = this.bodyDao;
        }
        return bodyDao;
    }

    @Override // de.selreria.app.domain.dataProviders.local.database.Database
    public TableCleaner tableCleaner() {
        TableCleaner notificationDao;
        // Same pattern; the TableCleaner is kept in notificationDao.
        if (this.notificationDao != null) {
            return this.notificationDao;
        }
        synchronized (this) {
            if (this.notificationDao == null) {
                this.notificationDao = new TableCleaner(this);
            }
            notificationDao = this.notificationDao;
        }
        return notificationDao;
    }

    @Override // de.selreria.app.domain.dataProviders.local.database.Database
    public UserRatingDao userRatingDao() {
        UserRatingDao userRatingDao;
        // Same pattern, creating one UserRatingDaoImpl per database instance.
        if (this.userRatingDao != null) {
            return this.userRatingDao;
        }
        synchronized (this) {
            if (this.userRatingDao == null) {
                this.userRatingDao = new UserRatingDaoImpl(this);
            }
            userRatingDao = this.userRatingDao;
        }
        return userRatingDao;
    }

    @Override // de.selreria.app.domain.dataProviders.local.database.Database
    public TagCategoryDao tagsAndCategoriesDao() {
        TagCategoryDao tagsAndCategoriesDao;
        // Same pattern; a TagsAndCategoriesDao is created and returned as TagCategoryDao.
        if (this.tagsAndCategoriesDao != null) {
            return this.tagsAndCategoriesDao;
        }
        synchronized (this) {
            if (this.tagsAndCategoriesDao == null) {
                this.tagsAndCategoriesDao = new TagsAndCategoriesDao(this);
            }
            tagsAndCategoriesDao = this.tagsAndCategoriesDao;
        }
        return tagsAndCategoriesDao;
    }
}
