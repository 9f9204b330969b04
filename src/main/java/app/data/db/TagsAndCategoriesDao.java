/*
 * Stores and observes TagsAndCategoriesModel rows. The insert adapter turns the category list into
 * JSON and the tags into a string through tagsConverter. The delete statement empties the table,
 * and the Flowable re-reads the whole table through TagsAndCategoriesListQuery. The static insert
 * clears the table first and then writes the given model.
 */
package app.data.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import io.reactivex.Flowable;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.ColorConverter;
import converters.EnumConverter;
import de.selreria.app.domain.models.entities.TagsAndCategoriesModel;

import java.util.Collection;

public final class TagsAndCategoriesDao extends TagCategoryDao {
    public final EnumConverter tagCategoriesConverter = new EnumConverter();
    public final ColorConverter tagsConverter = new ColorConverter();
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public TagsAndCategoriesDao(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE, so a row with a clashing key is replaced and not rejected.
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                TagsAndCategoriesModel model = (TagsAndCategoriesModel) o;
                if (model.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, model.getId());
                }
                // a missing or empty category list is stored as an empty string
                Collection tagCategories = model.getTagCategories();
                String tagCategoriesJson;
                // Example: a list of two categories is stored as Gson's JSON for that list. Null
                // and an empty list both store the same marker, which the list query reads back as
                // an empty list.
                if (tagCategories == null || tagCategories.isEmpty()) {
                    tagCategoriesJson = "";
                } else {
                    tagCategoriesJson = tagCategoriesConverter.gson.toJson(tagCategories);
                }
                statement.bindString(2, tagCategoriesJson);
                statement.bindString(3, tagsConverter.fromTags(model.getTags()));
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tags_and_categories`(`id`,`tagCategories`,`tags`) VALUES (?,?,?)";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM tags_and_categories";
            }
        };
    }

    public static void insertTagsAndCategories(TagsAndCategoriesDao dao, TagsAndCategoriesModel tagsAndCategoriesModel) {
        // The clear commits in its own transaction before the insert's transaction starts, so the
        // two steps do not form one atomic unit.
        dao.clearTagsAndCategories();
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            // Inserts one entity. With the table just cleared, this call adds the only row it
            // writes.
            dao.insertionAdapter.insert(tagsAndCategoriesModel);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }

    @Override
    public void clearTagsAndCategories() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it goes back even when the delete throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    public Flowable<List<TagsAndCategoriesModel>> getTagsAndCategories() {
        // The query takes no arguments. The Flowable runs it again on every change to
        // tags_and_categories and emits the full list each time.
        return RxRoom.createFlowable(database, false, new String[]{"tags_and_categories"},
                new TagsAndCategoriesListQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM tags_and_categories", 0)));
    }
}
