/*
 * Navigation directions to the search-tags dialog: the action id is R.id.go_to_search_tags_dialog,
 * and getArguments builds a fresh Bundle holding the one SearchTagsDataModel on each call.
 */
package app.searchsettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.SearchTagsDataModel
import java.io.Serializable

data class GoToSearchTagsDialog(val searchTagsDataModel: SearchTagsDataModel) :
    NavDirections {
    override fun getActionId(): Int =
        R.id.go_to_search_tags_dialog
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check uses the declared class SearchTagsDataModel, not the instance, so every
            // instance takes the same branch. Parcelable is tried before Serializable, and a class
            // that is neither throws instead of returning a Bundle. Both branches use the key
            // "searchTagsDataModel".
            if (Parcelable::class.java.isAssignableFrom(SearchTagsDataModel::class.java)) {
                result.putParcelable("searchTagsDataModel", this.searchTagsDataModel as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SearchTagsDataModel::class.java)) {
                    throw UnsupportedOperationException(SearchTagsDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable(
                    "searchTagsDataModel",
                    this.searchTagsDataModel as Serializable?
                )
            }

            return result
        }
}
