/*
 * Room DAO that streams every user_rating row as a Flowable list, with no filter or ordering in
 * the query.
 */
package app.data.db

import androidx.room.Dao
import androidx.room.Query
import de.selreria.app.domain.models.entities.UserRatingModel
import io.reactivex.Flowable

@Dao
abstract class UserRatingDao {

    @Query("SELECT * FROM user_rating")
    abstract fun getUserRatings(): Flowable<List<UserRatingModel>>
}
