package app.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import list.ExpandableItem

/**
 * Class for implementing a RecyclerView item from an int layout id 
 * that will be used for the custom views.
 * The logic for binding the data to the view is implemented by overriding
 * BaseItemAdapter.onBindViewHolder
 */
abstract class LayoutRecyclerAdapter<VH : RecyclerView.ViewHolder>:
    BaseItemAdapter<VH>(), ExpandableItem<VH> {

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        val ctx = parent.context
        val inflater = LayoutInflater.from(ctx)

        // Inflating against the parent gives the row the parent's layout params, and attachToRoot
        // false leaves adding the view to RecyclerView itself.
        val itemView = inflater.inflate(getLayoutRes(), parent, false)
        // Subclasses build their holder around this freshly inflated view.
        return createViewHolder(itemView)
    }

    /**
     * @return int layout resource to be used for the RecyclerView.viewHolder.itemView view
     */
    @LayoutRes
    abstract fun getLayoutRes(): Int

    /**
     * @param view that is instantiated from the @param getLayoutRes()
     * @return new instance of VH : RecyclerView.ViewHolder
     */
    abstract fun createViewHolder(view: View): VH
}
