/*
 * Shows one tag category in a FastAdapter list as a title and a row of TagChipView chips. New
 * chips are created on every bind and all of them are removed on unbind.
 */
package app.blocking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.components.TagChipView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.TagCategoryDataModel
import kotlinx.android.synthetic.main.item_tag.view.*

class TagItem2(val model: TagCategoryDataModel) : AbstractItem<RecyclerView.ViewHolder>() {

    override fun getViewHolder(v: View): RecyclerView.ViewHolder {
        return TagViewHolder(v)
    }

    override val type: Int
        get() = R.id.fastadapter_tag_item_id

    override val layoutRes: Int
        get() = R.layout.item_tag

    class TagViewHolder(val rootView: View) : FastAdapter.ViewHolder<TagItem2>(rootView) {

        override fun bindView(item: TagItem2, payloads: List<Any>) {
            val category = item.model

            rootView.tvTitle.text = category.categoryModel.name

            // Only the selected tags of the category are shown
            category.tags.filter { it.isSelected }.forEach {
                // addView appends, so without removeAllViews in unbindView a reused row would keep
                // the previous category's chips and add the new ones after them. A category with
                // no selected tags shows only its title.
                rootView.listTags.addView(TagChipView(rootView.context, it))
            }
        }

        override fun unbindView(item: TagItem2) {
            rootView.tvTitle.setText(null)
            rootView.listTags.removeAllViews()
        }
    }

}
