package radar

import android.view.View
import app.blocking.RadarUserItem
import app.reducers.ProfileReducer
import app.ui.getMainFileUrl
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.presentation.home.radar.RadarFragment

class UserItemClickLambda(private val fragment: RadarFragment): (View?, la.c_2<RadarUserItem>, RadarUserItem, Int) -> Boolean{

    override fun invoke(
        view: View?,
        adapter: la.c_2<RadarUserItem>,
        item: RadarUserItem,
        position: Int
    ): Boolean {
        val user = item.userModel
        // Only the tapped user's id and main file URL are passed on; view and position are
        // ignored, and the result is always true.
        fragment.getViewModel().applyAction(ProfileReducer(GetUserProfileDataModel(user.id, user.profileFiles.getMainFileUrl()), 5))
        return true
    }

}
