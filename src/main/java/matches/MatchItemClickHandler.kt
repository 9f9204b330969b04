/*
 * Click callback for match list items that turns the clicked item's match into a
 * GetUserProfileDataModel and passes it to the fragment's view model inside a ProfileReducer.
 */
package matches

import android.view.View
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.presentation.home.lastReceivedScreens.matches.MatchesListFragment
import app.ui.getMainFileUrl
import com.mikepenz.fastadapter.IAdapter as c_2
import app.blocking.MatchItem2 as MatchItem
import app.reducers.ProfileReducer

class MatchItemClickHandler(val fragment: MatchesListFragment) :
        (View?, c_2<MatchItem>, MatchItem, Int) -> Boolean {

    override fun invoke(view: View?, adapter: c_2<MatchItem>, item: MatchItem, position: Int): Boolean {
        // The profile model takes the matched user's id, the URL from getMainFileUrl on that
        // user's profile files, and the match's own id.
        item.match.let {
            fragment.viewModel.applyAction(
                    ProfileReducer(
                            profile = GetUserProfileDataModel(
                                    it.userModel.id,
                                    it.userModel.profileFiles.getMainFileUrl(),
                                    2,
                                    it.id
                            ),
                            kind = 2
                    )
            )
        }
        // Returning false tells FastAdapter that the click was not consumed.
        return false
    }
}
