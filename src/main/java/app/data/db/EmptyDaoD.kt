/*
 * Declares a Room DAO type that defines no queries of its own.
 */
package app.data.db

import androidx.room.Dao

@Dao
abstract class EmptyDaoD {

}
