/*
 * Chooses between two FastAdapter extension types by an integer code, reporting a class through
 * clazz and building, in create, an instance bound to the given adapter.
 */
package provider

import androidx.recyclerview.widget.RecyclerView
import app.selection.SelectionExtension
import com.mikepenz.fastadapter.IAdapterExtension
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.extensions.ExtensionFactory as ViewStateFactory
import com.mikepenz.fastadapter.FastAdapter as ItemAdapterInfo
import com.mikepenz.fastadapter.select.SelectExtension as Presenter

/**種別に応じた実装を生成するファクトリー**/
@Suppress("UNCHECKED_CAST")
class ProviderFactory(private val factory: Int) : ViewStateFactory<IAdapterExtension<*>> {
    /**
     * Code 1 reports the select extension class; any other code, 0 included, reports
     * SelectionExtension.
     */
    override val clazz: Class<IAdapterExtension<*>> = (if (factory != 1) SelectionExtension::class.java else Presenter::class.java) as Class<IAdapterExtension<*>>

    /**
     * Code 0 builds a SelectionExtension and every other code a select extension, each given the
     * adapter cast to the generic type its constructor takes.
     */
    override fun create(info: ItemAdapterInfo<out IItem<out RecyclerView.ViewHolder>>): IAdapterExtension<*> = when (factory) {
        0 -> SelectionExtension(info as ItemAdapterInfo<IItem<out RecyclerView.ViewHolder>>)
        else -> Presenter(info as ItemAdapterInfo<IItem<out RecyclerView.ViewHolder>>)
    }
}
