package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ItemAdapterInfo
import app.ui.list.ListItem
import app.ui.list.Presenter

interface ViewStateFactory<T : Presenter<out ListItem<out RecyclerView.ViewHolder>>> {
  /**
   * Builds the presenter of type T for one adapter item.
   */
  fun create(adapterItem: ItemAdapterInfo<out ListItem<out RecyclerView.ViewHolder>>): T
}
