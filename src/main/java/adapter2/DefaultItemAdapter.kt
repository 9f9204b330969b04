package adapter2

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem as ListItem
import com.mikepenz.fastadapter.adapters.ModelAdapter as ItemAdapter
import com.mikepenz.fastadapter.utils.InterceptorUtil as ItemIdentity

/**
 * The identifier is ItemIdentity.DEFAULT under an unchecked cast, so it must accept any Item.
 */
@Suppress("UNCHECKED_CAST")
open class DefaultItemAdapter<Item : ListItem<out RecyclerView.ViewHolder>>
    : ItemAdapter<Item, Item>(ItemIdentity.DEFAULT as (element: Item) -> Item?)
