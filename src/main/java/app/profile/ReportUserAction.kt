package app.profile

import de.selreria.app.domain.models.dataModels.ReportUserDataModel
import de.selreria.app.presentation.home.profile.userProfile.UserProfileFragment

/**
 * A report reason chosen for the user shown: the report is sent.
 */
class ReportUserAction(private val fragment: UserProfileFragment) : (ReportUserDataModel) -> Unit {
    override fun invoke(report: ReportUserDataModel) {
        fragment.getViewModel().reportUser(report)
    }
}
