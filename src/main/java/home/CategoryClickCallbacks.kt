package home

import android.view.View
import app.blocking.TagItem2
import com.mikepenz.fastadapter.IAdapter
import de.selreria.app.presentation.home.tags.TagsFragment

/**
 * A tag category tapped on the "my tags" screen: it is opened for editing.
 */
class CategoryClickCallbacks(private val fragment: TagsFragment) : (View?, IAdapter<TagItem2>, TagItem2, Int) -> Boolean {
    override fun invoke(view: View?, adapter: IAdapter<TagItem2>, item: TagItem2, position: Int): Boolean {
        fragment.getViewModel().selectCategory(item.model)
        return true
    }
}
