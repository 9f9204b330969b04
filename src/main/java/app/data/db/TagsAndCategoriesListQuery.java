/*
 * Reads every tags_and_categories row into a TagsAndCategoriesModel for the DAO's Flowable. It
 * decodes the category JSON with Gson and the tags through tagsConverter. The pooled query is
 * released only in finalize, so it stays usable across re-runs.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.TagCategoryListType;
import de.selreria.app.domain.models.entities.TagsAndCategoriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TagsAndCategoriesListQuery implements Callable {
    public final TagsAndCategoriesDao dao;
    public final RoomSQLiteQuery query;

    public TagsAndCategoriesListQuery(TagsAndCategoriesDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);
        List<TagsAndCategoriesModel> ret = null;
        try {
            final int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int tagCategoriesColumnIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "tagCategories");
            final int tagsColumnIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            // The list is created before the loop, so an empty table yields an empty list.
            ret = new ArrayList<TagsAndCategoriesModel>(cursor.getCount());
            while(cursor.moveToNext()) {
                final TagsAndCategoriesModel tagsAndCategoriesModel = new TagsAndCategoriesModel();
                final String id;
                id = cursor.getString(idColumnIndex);
                tagsAndCategoriesModel.setId(id);
                final List tagCategories;
                final String _tmp;
                _tmp = cursor.getString(tagCategoriesColumnIndex);
                // an empty string stands for an empty category list
                if ("".equals(_tmp)) {
                    // This mirrors the insert side, which writes "" for a null or empty list, so a
                    // model saved with a null list comes back with an empty one.
                    tagCategories = kotlin.collections.EmptyList.INSTANCE;
                } else {
                    // TagCategoryListType supplies the full generic list type to Gson, because a
                    // raw List class would lose the element type.
                    tagCategories = (List) dao.tagCategoriesConverter.gson.fromJson(_tmp, new TagCategoryListType().getType());
                }
                tagsAndCategoriesModel.setTagCategories(tagCategories);
                final String _tmp_1;
                _tmp_1 = cursor.getString(tagsColumnIndex);
                tagsAndCategoriesModel.setTags(dao.tagsConverter.toTags(_tmp_1));
                ret.add(tagsAndCategoriesModel);
            }
        } finally {
            cursor.close();
        }
        return ret;
    }

    @Override
    public void finalize() {
        // The query is released on collection, not in call(), because the Flowable calls this
        // callable again after each table change.
        query.release();
    }
}
