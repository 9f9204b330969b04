/*
 * A selectable tag row. bindView reads the item's isSelected flag to set the row's selected state,
 * bold title and check icon. TagClickHook toggles selection through the adapter's SelectExtension
 * on a click. It then counts the selected items, undoes a selection that would exceed five, and
 * otherwise reports the new count to its listener.
 */
package app.blocking

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import adapter2.WrappedItemAdapter as FastItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension
import de.selreria.app.R
import de.selreria.app.domain.models.entities.TagModel
import kotlinx.android.synthetic.main.item_edit_tag.view.*

class TagItem(val model: TagModel) : AbstractItem<RecyclerView.ViewHolder>() {
	override val type: Int get() = R.id.fastadapter_edit_tag_item_id
	override val layoutRes: Int get() = R.layout.item_edit_tag
	// The item-level bind methods cast the holder to TagViewHolder, which holds because
	// getViewHolder always creates that class.
	override fun unbindView(holder: RecyclerView.ViewHolder) {
		(holder as TagViewHolder).view.tvTitle.text = null
	}
	
	override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
		holder as TagViewHolder
		// isSelected is kept by the selection extension, so these four lines redraw the row to
		// match it on each bind.
		holder.itemView.isSelected = isSelected
		holder.view.tvTitle.text = model.name
		holder.view.tvTitle.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
		holder.view.ivSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
	}
	
	override fun getViewHolder(v: View): RecyclerView.ViewHolder = TagViewHolder(v)
	
	class TagViewHolder(val view: View) : RecyclerView.ViewHolder(view)
	
	// The listener defaults to EmptyIntCallback, so creating the hook without one simply ignores
	// the count.
	class TagClickHook(val onSelectCountTagsListener: (Int) -> Unit = EmptyIntCallback) : ClickEventHook<TagItem>() {
		override fun onClick(view: View, position: Int, adapter: FastAdapter<TagItem>, item: TagItem) {
			// The !! requires a SelectExtension to be registered on the adapter, and the call
			// throws a NullPointerException otherwise.
			val selection = adapter.getExtension<SelectExtension<TagItem>>(SelectExtension::class.java)!!
			
			if (adapter.getItem(position)?.isSelected == true) {
				selection.deselect(position)
			} else {
				selection.select(position)
			}
			// The cast requires the adapter to be a WrappedItemAdapter, and the count covers all
			// adapterItems, not only visible ones.
			val selectedItems = (adapter as FastItemAdapter<TagItem>).adapterItems.filter { it.isSelected }.size
			// Only allow up to a maximum of 5 tags
			if (selectedItems > 5) {
				selection.deselect(position)
			} else {
				onSelectCountTagsListener.invoke(selectedItems)
			}
		}
		
		// The hook is attached to the whole row view, so a click anywhere on the row toggles the
		// tag.
		override fun onBind(holder: RecyclerView.ViewHolder) = holder.itemView
	}
}
