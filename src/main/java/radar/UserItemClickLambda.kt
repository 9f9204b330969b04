/*
 * Item-click handler for the radar list. It builds a GetUserProfileDataModel from the clicked
 * user's id and main file URL, then applies ProfileReducer with it to the fragment's view model.
 */
package radar

import android.view.View
import com.mikepenz.fastadapter.IAdapter
import app.blocking.RadarUserItem
import app.reducers.ProfileReducer
import app.ui.getMainFileUrl
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.presentation.home.radar.RadarFragment

class UserItemClickLambda(private val fragment: RadarFragment): (View?, IAdapter<RadarUserItem>, RadarUserItem, Int) -> Boolean{

    override fun invoke(
        view: View?,
        adapter: IAdapter<RadarUserItem>,
        item: RadarUserItem,
        position: Int
    ): Boolean {
        val user = item.userModel
        fragment.getViewModel().applyAction(ProfileReducer(GetUserProfileDataModel(user.id, user.profileFiles.getMainFileUrl()), 5))
        // Returning true reports the click to FastAdapter as handled.
        return true
    }

}
