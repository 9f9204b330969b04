/*
 * Tells a diff which MatchItem2 entries match and which changed. Two entries are the same item
 * when their match ids are equal, and their contents match only when the whole match objects are
 * equal. Every change payload is Unit.
 */
package obnovex

import app.blocking.MatchItem2
import app.diff.DiffCallback

class ListItemDiffCallback : DiffCallback<MatchItem2> {

    override fun areItemsTheSame(oldItem: MatchItem2, newItem: MatchItem2): Boolean {
        return oldItem.match.id == newItem.match.id
    }

    override fun areContentsTheSame(oldItem: MatchItem2, newItem: MatchItem2): Boolean {
        return oldItem.match == newItem.match
    }

    override fun getChangePayload(oldItem: MatchItem2, oldItemPosition: Int, newItem: MatchItem2, newItemPosition: Int): Any? {
        return Unit
    }
}
