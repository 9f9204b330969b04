package app.myprofile

import android.content.DialogInterface
import app.profile.ProfileActionHandler
import de.selreria.app.presentation.home.profile.myProfile.MyProfileFragment

/**
 * which is the chosen dialog item index; only 0 and 1 act. easyImage must implement
 * ProfileActionHandler or the cast throws.
 */
internal class ProfileOptionsListener(val fragment: MyProfileFragment, val position: Int) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> (fragment.easyImage as ProfileActionHandler).onOptionZero(fragment, position)
            1 -> (fragment.easyImage as ProfileActionHandler).onOptionOne(fragment, position)
            else -> {}
        }
    }
}
