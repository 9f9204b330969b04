/*
 * Lists one tag category on a user profile as a title plus a TagChipView for every tag in it, with
 * no filtering by selection. The view holder builds the chips on bind and drops them on unbind.
 */
package app.blocking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.components.TagChipView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.TagCategoryDataModel
import kotlinx.android.synthetic.main.item_user_profile_tag.view.*

class UserProfileTagItem(
    val model: TagCategoryDataModel
) : AbstractItem<RecyclerView.ViewHolder>() {

    override fun getViewHolder(v: View): RecyclerView.ViewHolder {
        return UserProfileTagViewHolder(v)
    }

    override val type: Int
        get() = R.id.fastadapter_user_profile_tag_item_id

    override val layoutRes: Int
        get() = R.layout.item_user_profile_tag

    class UserProfileTagViewHolder(val rootView: View) : FastAdapter.ViewHolder<UserProfileTagItem>(rootView) {

        override fun bindView(item: UserProfileTagItem, payloads: List<Any>) {
            val category = item.model

            rootView.tvTitle.text = category.categoryModel.name

            // A category with three tags adds three chips. Since addView appends, they would land
            // after any chips still present, which is why unbindView has to clear the list first.
            category.tags.forEach {
                rootView.listTags.addView(TagChipView(rootView.context, it))
            }
        }

        override fun unbindView(item: UserProfileTagItem) {
            rootView.tvTitle.setText(null)
            rootView.listTags.removeAllViews()
        }
    }

}
