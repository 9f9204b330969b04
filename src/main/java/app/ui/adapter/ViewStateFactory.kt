/*
 * Builds an instance of the given FastAdapter extension type from a FastAdapter;
 * ViewStateFactoryRegistry can hold such factories keyed by extension class.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter as ItemAdapterInfo
import com.mikepenz.fastadapter.IItem as ListItem
import com.mikepenz.fastadapter.IAdapterExtension as Presenter

interface ViewStateFactory<T : Presenter<out ListItem<out RecyclerView.ViewHolder>>> {
  fun create(adapterItem: ItemAdapterInfo<out ListItem<out RecyclerView.ViewHolder>>): T
}
