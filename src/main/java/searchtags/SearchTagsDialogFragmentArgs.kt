/*
 * Moves the dialog's selected tags into and out of a navigation bundle under one shared key.
 */
package searchtags

import android.os.Bundle
import de.selreria.app.domain.models.dataModels.SearchTagsDataModel

/**
 * Arguments of the search-tags dialog: the tags selected so far.
 */
data class SearchTagsDialogFragmentArgs(val searchTagsDataModel: SearchTagsDataModel) {

    /**
     * toBundle and fromBundle must use the same key, searchTagsDataModel.
     */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("searchTagsDataModel", searchTagsDataModel) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchTagsDialogFragmentArgs {
            // The class loader is set first so the bundle can rebuild the model.
            bundle.classLoader = SearchTagsDialogFragmentArgs::class.java.classLoader
            // A null entry throws IllegalArgumentException instead of returning arguments.
            val model = bundle.getParcelable<SearchTagsDataModel>("searchTagsDataModel")
                ?: throw IllegalArgumentException("Argument \"searchTagsDataModel\" is missing and does not have an android:nullable=\"true\" attribute.")
            return SearchTagsDialogFragmentArgs(model)
        }
    }
}
