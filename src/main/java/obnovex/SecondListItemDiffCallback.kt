/*
 * Tells a diff which RatingItem2 entries match and which changed. Entries are matched by rating
 * id, and their contents are unchanged only when the whole rating objects are equal. The callback
 * returns Unit as the payload for every changed pair.
 */
package obnovex

import app.blocking.RatingItem2
import app.diff.DiffCallback

class SecondListItemDiffCallback : DiffCallback<RatingItem2> {

    override fun areItemsTheSame(oldItem: RatingItem2, newItem: RatingItem2): Boolean {
        return oldItem.rating.id == newItem.rating.id
    }

    override fun areContentsTheSame(oldItem: RatingItem2, newItem: RatingItem2): Boolean {
        return oldItem.rating == newItem.rating
    }

    override fun getChangePayload(oldItem: RatingItem2, oldItemPosition: Int, newItem: RatingItem2, newItemPosition: Int): Any? {
        return Unit
    }
}
