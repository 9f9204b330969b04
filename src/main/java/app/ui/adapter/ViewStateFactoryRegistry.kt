package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ListItem
import app.ui.list.Presenter

object ViewStateFactoryRegistry {

  /**
   * Keyed by presenter class, so a second put replaces the earlier factory.
   */
  val factories = mutableMapOf<Class<out Presenter<out ListItem<out RecyclerView.ViewHolder>>>, ViewStateFactory<*>>()

}
