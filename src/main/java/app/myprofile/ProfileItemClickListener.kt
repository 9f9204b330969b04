/*
 * Maps taps on the profile settings list to view-model actions chosen only by list position,
 * ignoring the clicked view and item.
 */
package app.myprofile

import android.view.View
import app.blocking.ProfileSettingItem
import com.mikepenz.fastadapter.IAdapter as ConversationViewHolder
import app.reducers.FlagReducer
import app.reducers.FlagSetReducer
import de.selreria.app.presentation.home.profile.myProfile.MyProfileFragment
import reducers.StepFlagReducer
import ui.reducer.LoadingStateReducer
import ui.reducer.ProgressStateReducer

internal class ProfileItemClickListener(val fragment: MyProfileFragment) : (View?, ConversationViewHolder<ProfileSettingItem>, ProfileSettingItem, Int) -> Boolean {
    override fun invoke(view: View?, adapter: ConversationViewHolder<ProfileSettingItem>, item: ProfileSettingItem, position: Int): Boolean {
        // Positions 1 to 5 each apply a different reducer; position 0 and any position above 5
        // change nothing.
        when (position) {
            0 -> {}
            1 -> fragment.getViewModel().applyAction(StepFlagReducer(1))
            2 -> fragment.getViewModel().applyAction(FlagSetReducer(3))
            3 -> fragment.getViewModel().applyAction(LoadingStateReducer(3))
            4 -> fragment.getViewModel().applyAction(FlagReducer(2))
            5 -> fragment.getViewModel().applyAction(ProgressStateReducer(1))
        }

        // Returning true tells the adapter the click was handled, even when no action was applied.
        return true
    }
}
