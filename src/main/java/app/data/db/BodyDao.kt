/*
 * Room DAO whose one query deletes every row of the bodies table.
 */
package app.data.db

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class BodyDao {

    @Query("DELETE FROM bodies")
    abstract fun clearBodies()
}
