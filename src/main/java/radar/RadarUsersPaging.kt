/*
 * Mutable paging window from skip to take over users, with an end flag.
 */
package radar

import de.selreria.app.domain.models.entities.UserModel

class RadarUsersPaging {
    var users: List<UserModel>? = null
    var take: Int = 100
    var skip: Int = 0
    var endReached: Boolean = false
}
