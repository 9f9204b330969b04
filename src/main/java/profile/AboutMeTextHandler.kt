package profile

import de.selreria.app.domain.models.dataModels.UpdateUserProfileDataModel
import de.selreria.app.presentation.home.profile.myProfile.dialogs.EditAboutMeDialogFragment
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_edit_about_me_dialog.etAboutMe
import kotlinx.android.synthetic.main.fragment_edit_about_me_dialog.ivSave

/**
 * The about-me dialog's events; [kind] 0: the text changed (save is enabled only for a non-blank
 * text), 1: save tapped (the text is sent as the new about-me).
 */
class AboutMeTextHandler(private val fragment: EditAboutMeDialogFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> fragment.ivSave.isEnabled = value.toString().isNotBlank()
            else -> fragment.getViewModel().updateProfile(
                UpdateUserProfileDataModel(aboutMe = fragment.etAboutMe.text.toString())
            )
        }
    }
}
