/*
 * Orders MessageModel items oldest first by creation time; any other item type fails the cast.
 */
package app.ui

import de.selreria.app.domain.models.entities.MessageModel
import java.util.Comparator

class MessageTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as MessageModel).createdAt.time,
                (o2 as MessageModel).createdAt.time)
    }
}
