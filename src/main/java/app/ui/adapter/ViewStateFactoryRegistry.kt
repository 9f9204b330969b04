/*
 * Process-wide mutable map from FastAdapter extension class to a factory; nothing ties each key to
 * its factory's type.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem as ListItem
import com.mikepenz.fastadapter.IAdapterExtension as Presenter

object ViewStateFactoryRegistry {

  val factories = mutableMapOf<Class<out Presenter<out ListItem<out RecyclerView.ViewHolder>>>, ViewStateFactory<*>>()

}
