/*
 * Orders messages by creation time, oldest first; a non-MessageModel element makes the cast throw.
 */
package adminchat

import de.selreria.app.domain.models.entities.MessageModel

class MessageCreatedAtComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as MessageModel).createdAt.time, (o2 as MessageModel).createdAt.time)
}
