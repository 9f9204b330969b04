/*
 * Room DAO whose one query empties the tags_and_categories table completely.
 */
package app.data.db

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class TagCategoryDao {

    @Query("DELETE FROM tags_and_categories")
    abstract fun clearTagsAndCategories()
}
