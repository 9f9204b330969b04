package home

import app.common.Resource
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.dataModels.TagCategoryDataModel

/**
 * Puts the tag categories (with the user's tags selected) into the "my tags" state.
 */
class SetTagCategoriesAction(private val categories: List<TagCategoryDataModel>) : StateReducer<HomeViewState> {
    override fun reduce(oldState: HomeViewState): HomeViewState = oldState.copy(categories = Resource(categories))
}
