package adapter2

import androidx.recyclerview.widget.RecyclerView
import adapter.ListItem
import interceptors.ItemIdentity

/**
 * The identifier is ItemIdentity.interceptor under an unchecked cast, so it must accept any Item.
 */
@Suppress("UNCHECKED_CAST")
open class DefaultItemAdapter<Item : ListItem<out RecyclerView.ViewHolder>>
    : ItemAdapter<Item, Item>(ItemIdentity.interceptor as (element: Item) -> Item?)
