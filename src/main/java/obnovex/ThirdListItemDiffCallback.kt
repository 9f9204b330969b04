/*
 * Tells a diff which UserItem entries match and which changed. Entries are matched by user id, and
 * their contents are equal only when the whole user objects are equal. Each payload is Unit.
 */
package obnovex

import app.blocking.UserItem
import app.diff.DiffCallback

class ThirdListItemDiffCallback : DiffCallback<UserItem> {

    override fun areItemsTheSame(oldItem: UserItem, newItem: UserItem): Boolean {
        return oldItem.user.id == newItem.user.id
    }

    override fun areContentsTheSame(oldItem: UserItem, newItem: UserItem): Boolean {
        return oldItem.user == newItem.user
    }

    override fun getChangePayload(oldItem: UserItem, oldItemPosition: Int, newItem: UserItem, newItemPosition: Int): Any? {
        return Unit
    }
}
