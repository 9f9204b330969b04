/*
 * Extends the FastAdapter DiffCallback and redeclares its three methods as abstract, so
 * implementers supply item identity, content equality and change payload.
 */
package app.diff

interface DiffCallback<Item> : com.mikepenz.fastadapter.diff.DiffCallback<Item> {
    override fun areItemsTheSame(oldItem: Item, newItem: Item) : Boolean

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean

    override fun getChangePayload(oldItem: Item, oldItemPosition: Int, newItem: Item, newItemPosition: Int): Any?
}
