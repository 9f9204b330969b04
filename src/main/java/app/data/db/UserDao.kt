/*
 * Room DAO that empties the user table and streams it as a list holding at most one row.
 */
package app.data.db

import androidx.room.Dao
import androidx.room.Query
import de.selreria.app.domain.models.entities.UserModel
import io.reactivex.Flowable

@Dao
abstract class UserDao {

    @Query("DELETE FROM user")
    abstract fun clearUsers()

    @Query("SELECT * FROM user LIMIT 1")
    abstract fun getUser(): Flowable<List<UserModel>>
}
