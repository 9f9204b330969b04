/*
 * Room DAO whose one query deletes every row of the dashboard table.
 */
package app.data.db

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class DashboardDao {

    @Query("DELETE FROM dashboard")
    abstract fun clearDashboard()
}
