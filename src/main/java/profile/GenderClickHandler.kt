package profile

import de.selreria.app.domain.models.dataModels.UpdateUserProfileDataModel
import de.selreria.app.presentation.home.profile.myProfile.dialogs.EditGenderDialogFragment
import io.reactivex.functions.Consumer

/**
 * Clicks in the gender dialog; [kind] 0: the female row (gender 1), 1: the male row (gender 0),
 * any other value: save, which sends the selected gender.
 */
class GenderClickHandler(private val fragment: EditGenderDialogFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(click: Any) {
        when (kind) {
            0 -> fragment.updateGenderViews(1)
            1 -> fragment.updateGenderViews(0)
            else -> fragment.getViewModel().updateProfile(UpdateUserProfileDataModel(gender = fragment.selectedGender))
        }
    }
}
